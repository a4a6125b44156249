/*
 * Hibernate entity for a person row, keyed by numeric person code and fhasta. It holds the
 * identification as text, so leading zeros are kept.
 */
package com.torravio.hb.persistence.person;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tperson: a person and its identification number.
 */
@Entity
public class Tperson implements Serializable {

	@EmbeddedId
	private TpersonKey pk;

	private String identificacion;

	public TpersonKey getPk() {
		return pk;
	}

	public void setPk(TpersonKey pk) {
		this.pk = pk;
	}

	public String getIdentificacion() {
		return identificacion;
	}

	public void setIdentificacion(String identificacion) {
		this.identificacion = identificacion;
	}
}
