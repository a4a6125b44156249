/*
 * Composite key of Tperson, person code plus fhasta, compared by value.
 */
package com.torravio.hb.persistence.person;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tperson.
 */
@Embeddable
public class TpersonKey implements Serializable {

	private Integer cpersona;
	private Timestamp fhasta;

	public TpersonKey() {
	}

	public Integer getCpersona() {
		return cpersona;
	}

	public void setCpersona(Integer cpersona) {
		this.cpersona = cpersona;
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
		if (!(obj instanceof TpersonKey)) {
			return false;
		}
		TpersonKey other = (TpersonKey) obj;
		// Objects.equals handles null parts, so a key with no fhasta equals only another key with
		// none. hashCode uses the same fields, which keeps the two consistent in hash collections.
		return Objects.equals(cpersona, other.cpersona)
				&& Objects.equals(fhasta, other.fhasta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cpersona, fhasta);
	}
}
