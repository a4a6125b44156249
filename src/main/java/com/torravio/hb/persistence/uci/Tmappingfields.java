/*
 * JPA entity keyed by TmappingfieldsKey and holding four non-key columns. None of them carries an
 * annotation, so each is persisted as a basic column.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tmappingfields: one Mapper rule filling a destiny field from origin fields.
 */
@Entity
public class Tmappingfields implements Serializable {

	@EmbeddedId
	private TmappingfieldsKey pk;

	/**
	 * Not part of the key, so two rows may hold the same orden. An Integer lets a null column load
	 * as null.
	 */
	private Integer orden;

	private String campos_origen;

	private String clase;

	private String valor;

	public TmappingfieldsKey getPk() {
		return pk;
	}

	public void setPk(TmappingfieldsKey pk) {
		this.pk = pk;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public String getCampos_origen() {
		return campos_origen;
	}

	public void setCampos_origen(String campos_origen) {
		this.campos_origen = campos_origen;
	}

	public String getClase() {
		return clase;
	}

	public void setClase(String clase) {
		this.clase = clase;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
