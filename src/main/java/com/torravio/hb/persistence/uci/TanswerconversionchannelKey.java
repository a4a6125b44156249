/*
 * Four-part composite key for Tanswerconversionchannel, whose entity has no other column, so a row
 * carries all its data in this key. Because all four strings are in the key, several rows may
 * share ccanal_origen, ccanal_destino and crespuesta_origen and differ only in crespuesta_destino.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Primary key of a row of Tanswerconversionchannel.
 */
@Embeddable
public class TanswerconversionchannelKey implements Serializable {

	private String ccanal_origen;
	private String ccanal_destino;
	private String crespuesta_origen;
	private String crespuesta_destino;

	/**
	 * JPA needs a public no-argument constructor to build the key when it loads a row.
	 */
	public TanswerconversionchannelKey() {
	}

	public String getCcanal_origen() {
		return ccanal_origen;
	}

	public void setCcanal_origen(String ccanal_origen) {
		this.ccanal_origen = ccanal_origen;
	}

	public String getCcanal_destino() {
		return ccanal_destino;
	}

	public void setCcanal_destino(String ccanal_destino) {
		this.ccanal_destino = ccanal_destino;
	}

	public String getCrespuesta_origen() {
		return crespuesta_origen;
	}

	public void setCrespuesta_origen(String crespuesta_origen) {
		this.crespuesta_origen = crespuesta_origen;
	}

	public String getCrespuesta_destino() {
		return crespuesta_destino;
	}

	public void setCrespuesta_destino(String crespuesta_destino) {
		this.crespuesta_destino = crespuesta_destino;
	}

	/**
	 * All four fields must match, each compared null-safely. Swapping the origen and destino
	 * values therefore gives a different key.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TanswerconversionchannelKey)) {
			return false;
		}
		TanswerconversionchannelKey other = (TanswerconversionchannelKey) obj;
		return Objects.equals(ccanal_origen, other.ccanal_origen)
				&& Objects.equals(ccanal_destino, other.ccanal_destino)
				&& Objects.equals(crespuesta_origen, other.crespuesta_origen)
				&& Objects.equals(crespuesta_destino, other.crespuesta_destino);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ccanal_origen, ccanal_destino, crespuesta_origen, crespuesta_destino);
	}
}
