/*
 * Composite key for Tmappingcurrencychannel, which has no columns besides it, so every field,
 * cmoneda included, is part of the row's identity.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tmappingcurrencychannel.
 */
@Embeddable
public class TmappingcurrencychannelKey implements Serializable {

	/**
	 * A lookup by primary key must already supply cmoneda, so reading the cmoneda for a given
	 * ccanal and codigomoneda takes a query. Several cmoneda values may exist for the same pair.
	 */
	private String ccanal;
	private String codigomoneda;
	private String cmoneda;

	public TmappingcurrencychannelKey() {
	}

	public String getCcanal() {
		return ccanal;
	}

	public void setCcanal(String ccanal) {
		this.ccanal = ccanal;
	}

	public String getCodigomoneda() {
		return codigomoneda;
	}

	public void setCodigomoneda(String codigomoneda) {
		this.codigomoneda = codigomoneda;
	}

	public String getCmoneda() {
		return cmoneda;
	}

	public void setCmoneda(String cmoneda) {
		this.cmoneda = cmoneda;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TmappingcurrencychannelKey)) {
			return false;
		}
		TmappingcurrencychannelKey other = (TmappingcurrencychannelKey) obj;
		return Objects.equals(ccanal, other.ccanal)
				&& Objects.equals(codigomoneda, other.codigomoneda)
				&& Objects.equals(cmoneda, other.cmoneda);
	}

	/**
	 * Uses the same fields as equals, so equal keys share a hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ccanal, codigomoneda, cmoneda);
	}
}
