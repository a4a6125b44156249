/*
 * Composite key of Taccountingdatebranch: company, branch and fhasta, compared by value over all
 * three parts.
 */
package com.torravio.hb.persistence.loc;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Taccountingdatebranch.
 */
@Embeddable
public class TaccountingdatebranchKey implements Serializable {

	private Integer cpersona_compania;
	private Integer csucursal;
	private Timestamp fhasta;

	/**
	 * No-argument constructor for Hibernate; code that builds a key for a lookup can use the
	 * three-argument one instead.
	 */
	public TaccountingdatebranchKey() {
	}

	/**
	 * Sets all three parts at once. For example, company 1, branch 10 and
	 * ApplicationDates.getDefaultExpiryTimestamp() give a key that matches only a row with exactly
	 * those values.
	 */
	public TaccountingdatebranchKey(Integer cpersona_compania, Integer csucursal, Timestamp fhasta) {
		this.cpersona_compania = cpersona_compania;
		this.csucursal = csucursal;
		this.fhasta = fhasta;
	}

	public Integer getCpersona_compania() {
		return cpersona_compania;
	}

	public void setCpersona_compania(Integer cpersona_compania) {
		this.cpersona_compania = cpersona_compania;
	}

	public Integer getCsucursal() {
		return csucursal;
	}

	public void setCsucursal(Integer csucursal) {
		this.csucursal = csucursal;
	}

	public Timestamp getFhasta() {
		return fhasta;
	}

	public void setFhasta(Timestamp fhasta) {
		this.fhasta = fhasta;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TaccountingdatebranchKey)) {
			return false;
		}
		TaccountingdatebranchKey other = (TaccountingdatebranchKey) obj;
		// The Integer parts are compared with equals, not ==, so two separately boxed 1000 values
		// still match. All three parts must be equal, and a null part matches only a null part.
		return Objects.equals(cpersona_compania, other.cpersona_compania)
				&& Objects.equals(csucursal, other.csucursal)
				&& Objects.equals(fhasta, other.fhasta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cpersona_compania, csucursal, fhasta);
	}
}
