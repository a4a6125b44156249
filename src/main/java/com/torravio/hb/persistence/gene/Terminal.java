/*
 * Hibernate entity for a terminal row, keyed by terminal code and fhasta, giving the company
 * (cpersona_compania), branch, office, IP address and area of that terminal.
 */
package com.torravio.hb.persistence.gene;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Terminal: a terminal with its company, branch, office, address and area.
 */
@Entity
public class Terminal implements Serializable {

	@EmbeddedId
	private TerminalKey pk;

	/**
	 * Integer, not int, so a missing company stays null instead of becoming zero; branch and
	 * office behave the same way. Company and branch share the types of the first two parts of
	 * TaccountingdatebranchKey.
	 */
	private Integer cpersona_compania;

	private Integer csucursal;

	private Integer coficina;

	private String ipaddress;

	private String carea;

	public TerminalKey getPk() {
		return pk;
	}

	public void setPk(TerminalKey pk) {
		this.pk = pk;
	}

	public Integer getCpersona_compania() {
		return cpersona_compania;
	}

	public void setCpersona_compania(Integer cpersona_compania) {
		this.cpersona_compania = cpersona_compania;
	}

	public Integer getCsucursal() {
		return csucursal;
	}

	public void setCsucursal(Integer csucursal) {
		this.csucursal = csucursal;
	}

	public Integer getCoficina() {
		return coficina;
	}

	public void setCoficina(Integer coficina) {
		this.coficina = coficina;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	public String getCarea() {
		return carea;
	}

	public void setCarea(String carea) {
		this.carea = carea;
	}
}
