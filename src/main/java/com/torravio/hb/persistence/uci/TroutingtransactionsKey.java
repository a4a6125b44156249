/*
 * Five-part composite key for Troutingtransactions that compares and hashes all five fields. It
 * can be filled through the setters after the no-argument constructor, or all at once through the
 * five-argument constructor, whose parameters follow the field order.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Troutingtransactions.
 */
@Embeddable
public class TroutingtransactionsKey implements Serializable {

	/**
	 * The only Integer in the key. Integer equality compares values, so two separately boxed 10s
	 * still match in equals.
	 */
	private Integer cpersona_compania;
	private String csubsistema;
	private String ctransaccion;
	private String versiontransaccion;
	private String tipotransaccion;

	/**
	 * JPA needs a no-argument constructor to create the key when it loads a row.
	 */
	public TroutingtransactionsKey() {
	}

	/**
	 * Assigns the arguments as given, with no checks. A null argument leaves that field null, and
	 * such a key equals only another key that is null in the same part.
	 */
	public TroutingtransactionsKey(Integer cpersona_compania, String csubsistema, String ctransaccion, String versiontransaccion, String tipotransaccion) {
		this.cpersona_compania = cpersona_compania;
		this.csubsistema = csubsistema;
		this.ctransaccion = ctransaccion;
		this.versiontransaccion = versiontransaccion;
		this.tipotransaccion = tipotransaccion;
	}

	public Integer getCpersona_compania() {
		return cpersona_compania;
	}

	public void setCpersona_compania(Integer cpersona_compania) {
		this.cpersona_compania = cpersona_compania;
	}

	public String getCsubsistema() {
		return csubsistema;
	}

	public void setCsubsistema(String csubsistema) {
		this.csubsistema = csubsistema;
	}

	public String getCtransaccion() {
		return ctransaccion;
	}

	public void setCtransaccion(String ctransaccion) {
		this.ctransaccion = ctransaccion;
	}

	public String getVersiontransaccion() {
		return versiontransaccion;
	}

	public void setVersiontransaccion(String versiontransaccion) {
		this.versiontransaccion = versiontransaccion;
	}

	public String getTipotransaccion() {
		return tipotransaccion;
	}

	public void setTipotransaccion(String tipotransaccion) {
		this.tipotransaccion = tipotransaccion;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TroutingtransactionsKey)) {
			return false;
		}
		TroutingtransactionsKey other = (TroutingtransactionsKey) obj;
		return Objects.equals(cpersona_compania, other.cpersona_compania)
				&& Objects.equals(csubsistema, other.csubsistema)
				&& Objects.equals(ctransaccion, other.ctransaccion)
				&& Objects.equals(versiontransaccion, other.versiontransaccion)
				&& Objects.equals(tipotransaccion, other.tipotransaccion);
	}

	@Override
	public int hashCode() {
		// Folds in the five fields in declaration order. For cpersona_compania 1 and four null
		// Strings the steps are 32, 992, 30752, 953312 and 29552672.
		return Objects.hash(cpersona_compania, csubsistema, ctransaccion, versiontransaccion, tipotransaccion);
	}
}
