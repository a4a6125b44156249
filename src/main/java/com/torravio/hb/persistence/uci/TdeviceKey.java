/*
 * Two-field composite key for Tdevice. A given cdispositivo may repeat under different ccanal
 * values, since only the pair must be unique.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tdevice.
 */
@Embeddable
public class TdeviceKey implements Serializable {

	private String ccanal;
	private String cdispositivo;

	public TdeviceKey() {
	}

	public String getCcanal() {
		return ccanal;
	}

	public void setCcanal(String ccanal) {
		this.ccanal = ccanal;
	}

	public String getCdispositivo() {
		return cdispositivo;
	}

	public void setCdispositivo(String cdispositivo) {
		this.cdispositivo = cdispositivo;
	}

	/**
	 * Null-safe on both fields, so a key with both fields null equals another such key.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TdeviceKey)) {
			return false;
		}
		TdeviceKey other = (TdeviceKey) obj;
		return Objects.equals(ccanal, other.ccanal)
				&& Objects.equals(cdispositivo, other.cdispositivo);
	}

	/**
	 * Consistent with equals: the same two fields feed Objects.hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ccanal, cdispositivo);
	}
}
