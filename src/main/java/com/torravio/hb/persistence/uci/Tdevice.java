/*
 * JPA entity keyed by the embedded TdeviceKey (ccanal plus cdispositivo), with cterminal as its
 * only non-key column.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tdevice: a channel's device and its terminal.
 */
@Entity
public class Tdevice implements Serializable {

	@EmbeddedId
	private TdeviceKey pk;

	/**
	 * Not part of the key, so it can change without changing the row's identity.
	 */
	private String cterminal;

	public TdeviceKey getPk() {
		return pk;
	}

	public void setPk(TdeviceKey pk) {
		this.pk = pk;
	}

	public String getCterminal() {
		return cterminal;
	}

	public void setCterminal(String cterminal) {
		this.cterminal = cterminal;
	}
}
