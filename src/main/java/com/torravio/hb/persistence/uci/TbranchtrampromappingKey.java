/*
 * Composite key for Tbranchtrampromapping, whose only column is this key. equals and hashCode use
 * the same three fields, so equal keys always hash alike, as hash-based collections and the
 * persistence context require.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tbranchtrampromapping.
 */
@Embeddable
public class TbranchtrampromappingKey implements Serializable {

	private Integer cpersona_compania;
	private Integer coficina;
	private String sucursal;

	public TbranchtrampromappingKey() {
	}

	public Integer getCpersona_compania() {
		return cpersona_compania;
	}

	public void setCpersona_compania(Integer cpersona_compania) {
		this.cpersona_compania = cpersona_compania;
	}

	public Integer getCoficina() {
		return coficina;
	}

	public void setCoficina(Integer coficina) {
		this.coficina = coficina;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TbranchtrampromappingKey)) {
			return false;
		}
		TbranchtrampromappingKey other = (TbranchtrampromappingKey) obj;
		return Objects.equals(cpersona_compania, other.cpersona_compania)
				&& Objects.equals(coficina, other.coficina)
				&& Objects.equals(sucursal, other.sucursal);
	}

	/**
	 * Objects.hash starts at 1 and folds in each field as 31*result+hash, counting a null as 0.
	 * For cpersona_compania 1, coficina 2 and sucursal null the steps are 31+1=32, then
	 * 31*32+2=994, then 31*994+0=30814.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(cpersona_compania, coficina, sucursal);
	}
}
