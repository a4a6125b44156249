/*
 * Three-part key for Tusermapping. The same codigocaja and codigousuario may occur in several rows
 * as long as fhasta differs, and the entity's cusuario sits outside the key.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tusermapping.
 */
@Embeddable
public class TusermappingKey implements Serializable {

	private String codigocaja;
	private String codigousuario;
	/**
	 * java.sql.Timestamp keeps nanoseconds and its equals compares them, so two fhasta values
	 * equal to the millisecond but differing in nanos make different keys.
	 */
	private Timestamp fhasta;

	public TusermappingKey() {
	}

	public String getCodigocaja() {
		return codigocaja;
	}

	public void setCodigocaja(String codigocaja) {
		this.codigocaja = codigocaja;
	}

	public String getCodigousuario() {
		return codigousuario;
	}

	public void setCodigousuario(String codigousuario) {
		this.codigousuario = codigousuario;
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
		if (!(obj instanceof TusermappingKey)) {
			return false;
		}
		TusermappingKey other = (TusermappingKey) obj;
		return Objects.equals(codigocaja, other.codigocaja)
				&& Objects.equals(codigousuario, other.codigousuario)
				&& Objects.equals(fhasta, other.fhasta);
	}

	/**
	 * Uses the same three fields as equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(codigocaja, codigousuario, fhasta);
	}
}
