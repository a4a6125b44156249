/*
 * Composite key for Tmessagestructurefields: each cnombre is unique only within its cestructura,
 * so the same name may appear in several structures.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tmessagestructurefields.
 */
@Embeddable
public class TmessagestructurefieldsKey implements Serializable {

	private String cestructura;
	private String cnombre;

	public TmessagestructurefieldsKey() {
	}

	public String getCestructura() {
		return cestructura;
	}

	public void setCestructura(String cestructura) {
		this.cestructura = cestructura;
	}

	public String getCnombre() {
		return cnombre;
	}

	public void setCnombre(String cnombre) {
		this.cnombre = cnombre;
	}

	/**
	 * Compares both fields with Objects.equals, so a null part matches only null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TmessagestructurefieldsKey)) {
			return false;
		}
		TmessagestructurefieldsKey other = (TmessagestructurefieldsKey) obj;
		return Objects.equals(cestructura, other.cestructura)
				&& Objects.equals(cnombre, other.cnombre);
	}

	/**
	 * Uses the same pair as equals, which keeps the equals/hashCode contract the persistence
	 * context relies on.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(cestructura, cnombre);
	}
}
