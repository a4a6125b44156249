/*
 * Composite key of Terminal, terminal code plus fhasta, compared by value.
 */
package com.torravio.hb.persistence.gene;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Terminal.
 */
@Embeddable
public class TerminalKey implements Serializable {

	private String cterminal;
	private Timestamp fhasta;

	public TerminalKey() {
	}

	public String getCterminal() {
		return cterminal;
	}

	public void setCterminal(String cterminal) {
		this.cterminal = cterminal;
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
		if (!(obj instanceof TerminalKey)) {
			return false;
		}
		TerminalKey other = (TerminalKey) obj;
		// Both parts must match, so the same terminal code with a different fhasta is a different
		// row. Nulls compare equal only to nulls.
		return Objects.equals(cterminal, other.cterminal)
				&& Objects.equals(fhasta, other.fhasta);
	}

	@Override
	public int hashCode() {
		// Objects.hash over the same two fields keeps hashCode consistent with equals.
		return Objects.hash(cterminal, fhasta);
	}
}
