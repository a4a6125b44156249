/*
 * JPA entity with a single-column String id, cestructura, and two plain columns, so it needs no
 * embedded key class.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Row of table Tmessagestructure: a message structure with its field separator and date pattern.
 */
@Entity
public class Tmessagestructure implements Serializable {

	@Id
	private String cestructura;

	/**
	 * Integer rather than int, so a null column loads as null instead of failing.
	 */
	private Integer caracterdefin;

	private String formatofecha;

	public String getCestructura() {
		return cestructura;
	}

	public void setCestructura(String cestructura) {
		this.cestructura = cestructura;
	}

	public Integer getCaracterdefin() {
		return caracterdefin;
	}

	public void setCaracterdefin(Integer caracterdefin) {
		this.caracterdefin = caracterdefin;
	}

	public String getFormatofecha() {
		return formatofecha;
	}

	public void setFormatofecha(String formatofecha) {
		this.formatofecha = formatofecha;
	}
}
