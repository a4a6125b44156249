/*
 * Three-part key for Tmappingfields, allowing one row per cestructura_origen, cestructura_destino
 * and cnombre_destino. A given destiny name between two structures can therefore hold only one
 * entry, while one origin structure can map to many destinies.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tmappingfields.
 */
@Embeddable
public class TmappingfieldsKey implements Serializable {

	private String cestructura_origen;
	private String cestructura_destino;
	private String cnombre_destino;

	/**
	 * JPA needs a no-argument constructor; the fields are filled afterwards through the setters or
	 * by the provider.
	 */
	public TmappingfieldsKey() {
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

	public String getCnombre_destino() {
		return cnombre_destino;
	}

	public void setCnombre_destino(String cnombre_destino) {
		this.cnombre_destino = cnombre_destino;
	}

	/**
	 * Equal only when all three fields match, so a key with a null cnombre_destino never equals
	 * one that has a value there.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TmappingfieldsKey)) {
			return false;
		}
		TmappingfieldsKey other = (TmappingfieldsKey) obj;
		return Objects.equals(cestructura_origen, other.cestructura_origen)
				&& Objects.equals(cestructura_destino, other.cestructura_destino)
				&& Objects.equals(cnombre_destino, other.cnombre_destino);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cestructura_origen, cestructura_destino, cnombre_destino);
	}
}
