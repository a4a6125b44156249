/*
 * Hibernate entity mapped to table TSUCURSALFECHACONTABLE, keyed by company, branch and fhasta. It
 * holds that branch's accounting date as a java.sql.Date.
 */
package com.torravio.hb.persistence.loc;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Row of table TSUCURSALFECHACONTABLE: the accounting date of a branch.
 */
@Entity
@Table(name = "TSUCURSALFECHACONTABLE")
public class Taccountingdatebranch implements Serializable {

	@EmbeddedId
	private TaccountingdatebranchKey pk;

	private Date fcontable;

	public TaccountingdatebranchKey getPk() {
		return pk;
	}

	public void setPk(TaccountingdatebranchKey pk) {
		this.pk = pk;
	}

	public Date getFcontable() {
		return fcontable;
	}

	public void setFcontable(Date fcontable) {
		this.fcontable = fcontable;
	}
}
