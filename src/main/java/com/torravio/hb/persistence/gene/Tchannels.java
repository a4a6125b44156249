/*
 * Hibernate entity for a channel row, keyed by channel code and fhasta, holding its description.
 * Fetching a row needs the exact fhasta, such as the 2999-12-31 00:00:00 from
 * ApplicationDates.getDefaultExpiryTimestamp.
 */
package com.torravio.hb.persistence.gene;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tchannels: a channel and its description.
 */
@Entity
public class Tchannels implements Serializable {

	@EmbeddedId
	private TchannelsKey pk;

	private String descripcion;

	public TchannelsKey getPk() {
		return pk;
	}

	public void setPk(TchannelsKey pk) {
		this.pk = pk;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
