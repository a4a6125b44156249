/*
 * Composite key for Tmappingtransactionchannel, allowing one row per ccanal and codigotransaccion,
 * so the same codigotransaccion may map differently on each channel.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tmappingtransactionchannel.
 */
@Embeddable
public class TmappingtransactionchannelKey implements Serializable {

	private String ccanal;
	private String codigotransaccion;

	public TmappingtransactionchannelKey() {
	}

	public String getCcanal() {
		return ccanal;
	}

	public void setCcanal(String ccanal) {
		this.ccanal = ccanal;
	}

	public String getCodigotransaccion() {
		return codigotransaccion;
	}

	public void setCodigotransaccion(String codigotransaccion) {
		this.codigotransaccion = codigotransaccion;
	}

	/**
	 * Compares both fields null-safely. Case and surrounding spaces count, because String.equals
	 * is exact.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TmappingtransactionchannelKey)) {
			return false;
		}
		TmappingtransactionchannelKey other = (TmappingtransactionchannelKey) obj;
		return Objects.equals(ccanal, other.ccanal)
				&& Objects.equals(codigotransaccion, other.codigotransaccion);
	}

	/**
	 * Uses the same two fields as equals, so equal keys land in the same hash bucket.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ccanal, codigotransaccion);
	}
}
