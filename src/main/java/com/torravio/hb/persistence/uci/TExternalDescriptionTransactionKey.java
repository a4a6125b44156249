/*
 * Composite key of TExternalDescriptionTransaction, channel code plus mnemonic, compared by value.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of TExternalDescriptionTransaction.
 */
@Embeddable
public class TExternalDescriptionTransactionKey implements Serializable {

	private String ccanal;
	private String nemonico;

	public TExternalDescriptionTransactionKey() {
	}

	/**
	 * Builds a lookup key in one step, as in Helper.getBean(TExternalDescriptionTransaction.class,
	 * new TExternalDescriptionTransactionKey(channel, mnemonic)). That call returns null when no
	 * row has the pair.
	 */
	public TExternalDescriptionTransactionKey(String ccanal, String nemonico) {
		this.ccanal = ccanal;
		this.nemonico = nemonico;
	}

	public String getCcanal() {
		return ccanal;
	}

	public void setCcanal(String ccanal) {
		this.ccanal = ccanal;
	}

	public String getNemonico() {
		return nemonico;
	}

	public void setNemonico(String nemonico) {
		this.nemonico = nemonico;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TExternalDescriptionTransactionKey)) {
			return false;
		}
		TExternalDescriptionTransactionKey other = (TExternalDescriptionTransactionKey) obj;
		// String equality is case sensitive, so the same mnemonic in a different case is a
		// different key.
		return Objects.equals(ccanal, other.ccanal)
				&& Objects.equals(nemonico, other.nemonico);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ccanal, nemonico);
	}
}
