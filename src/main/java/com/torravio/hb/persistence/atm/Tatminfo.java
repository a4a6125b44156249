/*
 * Hibernate entity that maps each ATM key, channel plus device, to a user, an accounting date and
 * a currency code. The @EmbeddedId makes TatminfoKey the whole primary key, so a lookup such as
 * Helper.getBean needs a key with both parts set.
 */
package com.torravio.hb.persistence.atm;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tatminfo: the user, accounting date and currency of an ATM.
 */
@Entity
public class Tatminfo implements Serializable {

	@EmbeddedId
	private TatminfoKey pk;

	private String cusuario;

	private Date fcontable;

	private String cmoneda;

	public TatminfoKey getPk() {
		return pk;
	}

	public void setPk(TatminfoKey pk) {
		this.pk = pk;
	}

	public String getCusuario() {
		return cusuario;
	}

	public void setCusuario(String cusuario) {
		this.cusuario = cusuario;
	}

	public Date getFcontable() {
		return fcontable;
	}

	public void setFcontable(Date fcontable) {
		this.fcontable = fcontable;
	}

	public String getCmoneda() {
		return cmoneda;
	}

	public void setCmoneda(String cmoneda) {
		this.cmoneda = cmoneda;
	}
}
