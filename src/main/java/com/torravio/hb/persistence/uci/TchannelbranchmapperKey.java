/*
 * Composite key for Tchannelbranchmapper: a row is found by ccanal, cpersona_compania,
 * codigosucursal and codigooficina, and the entity adds the Integer columns csucursal and coficina
 * outside this key.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tchannelbranchmapper.
 */
@Embeddable
public class TchannelbranchmapperKey implements Serializable {

	private String ccanal;
	private Integer cpersona_compania;
	/**
	 * codigosucursal and codigooficina are Strings here, while the entity's csucursal and coficina
	 * are Integers. A lookup by key therefore compares text, so "01" and "1" are different keys.
	 */
	private String codigosucursal;
	private String codigooficina;

	public TchannelbranchmapperKey() {
	}

	public String getCcanal() {
		return ccanal;
	}

	public void setCcanal(String ccanal) {
		this.ccanal = ccanal;
	}

	public Integer getCpersona_compania() {
		return cpersona_compania;
	}

	public void setCpersona_compania(Integer cpersona_compania) {
		this.cpersona_compania = cpersona_compania;
	}

	public String getCodigosucursal() {
		return codigosucursal;
	}

	public void setCodigosucursal(String codigosucursal) {
		this.codigosucursal = codigosucursal;
	}

	public String getCodigooficina() {
		return codigooficina;
	}

	public void setCodigooficina(String codigooficina) {
		this.codigooficina = codigooficina;
	}

	/**
	 * All four fields must match, each compared null-safely.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TchannelbranchmapperKey)) {
			return false;
		}
		TchannelbranchmapperKey other = (TchannelbranchmapperKey) obj;
		return Objects.equals(ccanal, other.ccanal)
				&& Objects.equals(cpersona_compania, other.cpersona_compania)
				&& Objects.equals(codigosucursal, other.codigosucursal)
				&& Objects.equals(codigooficina, other.codigooficina);
	}

	/**
	 * Hashes the same four fields that equals compares, in the same order.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ccanal, cpersona_compania, codigosucursal, codigooficina);
	}
}
