/*
 * Five-part key for Tmappingvalue; the entity's one extra column, valor_destino, is outside it. A
 * row is found by origin structure, destiny structure, origin field name, origin value and
 * channel, and each such combination holds a single valor_destino.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tmappingvalue.
 */
@Embeddable
public class TmappingvalueKey implements Serializable {

	private String cestructura_origen;
	private String cestructura_destino;
	private String cnombre_origen;
	/**
	 * valor_origen is a String inside the key, so values are matched exactly as text: "5" and "05"
	 * reach different rows.
	 */
	private String valor_origen;
	/**
	 * ccanal is in the key too, so the same origin value may map to different destiny values on
	 * different channels.
	 */
	private String ccanal;

	public TmappingvalueKey() {
	}

	public String getCestructura_origen() {
		return cestructura_origen;
	}

	public void setCestructura_origen(String cestructura_origen) {
		this.cestructura_origen = cestructura_origen;
	}

	public String getCestructura_destino() {
		return cestructura_destino;
	}

	public void setCestructura_destino(String cestructura_destino) {
		this.cestructura_destino = cestructura_destino;
	}

	public String getCnombre_origen() {
		return cnombre_origen;
	}

	public void setCnombre_origen(String cnombre_origen) {
		this.cnombre_origen = cnombre_origen;
	}

	public String getValor_origen() {
		return valor_origen;
	}

	public void setValor_origen(String valor_origen) {
		this.valor_origen = valor_origen;
	}

	public String getCcanal() {
		return ccanal;
	}

	public void setCcanal(String ccanal) {
		this.ccanal = ccanal;
	}

	/**
	 * All five fields must match, each compared null-safely.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TmappingvalueKey)) {
			return false;
		}
		TmappingvalueKey other = (TmappingvalueKey) obj;
		return Objects.equals(cestructura_origen, other.cestructura_origen)
				&& Objects.equals(cestructura_destino, other.cestructura_destino)
				&& Objects.equals(cnombre_origen, other.cnombre_origen)
				&& Objects.equals(valor_origen, other.valor_origen)
				&& Objects.equals(ccanal, other.ccanal);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cestructura_origen, cestructura_destino, cnombre_origen, valor_origen, ccanal);
	}
}
