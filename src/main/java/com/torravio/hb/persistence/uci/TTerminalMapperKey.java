/*
 * Composite primary key for TTerminalMapper, embedded through @EmbeddedId; two keys are equal only
 * when cterminal and fhasta both match, so one cterminal may appear in several rows that differ in
 * fhasta.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of TTerminalMapper.
 */
@Embeddable
public class TTerminalMapperKey implements Serializable {

	private String cterminal;
	private Timestamp fhasta;

	public TTerminalMapperKey() {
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

	/**
	 * Compares both fields with null-safe Objects.equals, so two keys with null fhasta are equal.
	 * Timestamp equality also compares nanoseconds.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TTerminalMapperKey)) {
			return false;
		}
		TTerminalMapperKey other = (TTerminalMapperKey) obj;
		return Objects.equals(cterminal, other.cterminal)
				&& Objects.equals(fhasta, other.fhasta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cterminal, fhasta);
	}
}
