/*
 * Composite key of Tchannels, channel code plus the fhasta timestamp, compared by value over both
 * parts.
 */
package com.torravio.hb.persistence.gene;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tchannels.
 */
@Embeddable
public class TchannelsKey implements Serializable {

	private String ccanal;
	private Timestamp fhasta;

	public TchannelsKey() {
	}

	public String getCcanal() {
		return ccanal;
	}

	public void setCcanal(String ccanal) {
		this.ccanal = ccanal;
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
		if (!(obj instanceof TchannelsKey)) {
			return false;
		}
		TchannelsKey other = (TchannelsKey) obj;
		// Timestamp equality includes nanoseconds, so a key built with 2999-12-31 00:00:00 matches
		// only a value stored at exactly that instant. A null part equals only another null part.
		return Objects.equals(ccanal, other.ccanal)
				&& Objects.equals(fhasta, other.fhasta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ccanal, fhasta);
	}
}
