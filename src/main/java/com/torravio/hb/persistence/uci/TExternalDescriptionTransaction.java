/*
 * Hibernate entity giving the description of a transaction mnemonic within a channel. Its key is
 * only channel plus mnemonic, with no fhasta, so each pair has one row.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table TExternalDescriptionTransaction: the description of a channel's transaction mnemonic.
 */
@Entity
public class TExternalDescriptionTransaction implements Serializable {

	@EmbeddedId
	private TExternalDescriptionTransactionKey pk;

	private String descripcion;

	public TExternalDescriptionTransactionKey getPk() {
		return pk;
	}

	public void setPk(TExternalDescriptionTransactionKey pk) {
		this.pk = pk;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
