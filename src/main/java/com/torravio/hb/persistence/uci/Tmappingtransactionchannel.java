/*
 * JPA entity keyed by ccanal and codigotransaccion through TmappingtransactionchannelKey, with
 * seven plain String columns. Four of them, csubsistema, ctransaccion, versiontransaccion and
 * tipotransaccion, match by name and type four of the five fields of TroutingtransactionsKey. That
 * key also needs cpersona_compania, which this row does not hold.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tmappingtransactionchannel: a channel's transaction code mapped to the internal transaction.
 */
@Entity
public class Tmappingtransactionchannel implements Serializable {

	@EmbeddedId
	private TmappingtransactionchannelKey pk;

	/**
	 * These four values, together with a cpersona_compania taken from elsewhere, fit the
	 * five-argument TroutingtransactionsKey constructor. Its parameter order is cpersona_compania,
	 * csubsistema, ctransaccion, versiontransaccion, tipotransaccion.
	 */
	private String csubsistema;

	private String ctransaccion;

	private String versiontransaccion;

	private String tipotransaccion;

	/**
	 * Not in the key, so each channel and code pair holds a single cidioma value.
	 */
	private String cidioma;

	private String tipotransaccioncanal;

	private String detalle;

	public TmappingtransactionchannelKey getPk() {
		return pk;
	}

	public void setPk(TmappingtransactionchannelKey pk) {
		this.pk = pk;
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

	public String getCidioma() {
		return cidioma;
	}

	public void setCidioma(String cidioma) {
		this.cidioma = cidioma;
	}

	public String getTipotransaccioncanal() {
		return tipotransaccioncanal;
	}

	public void setTipotransaccioncanal(String tipotransaccioncanal) {
		this.tipotransaccioncanal = tipotransaccioncanal;
	}

	public String getDetalle() {
		return detalle;
	}

	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
}
