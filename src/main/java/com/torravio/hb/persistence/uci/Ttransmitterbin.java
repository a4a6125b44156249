package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Row of table Ttransmitterbin: a card BIN and its exit channel.
 */
@Entity
public class Ttransmitterbin implements Serializable {

	@Id
	private Integer bin;

	private String ccanal_salida;

	public Integer getBin() {
		return bin;
	}

	public void setBin(Integer bin) {
		this.bin = bin;
	}

	public String getCcanal_salida() {
		return ccanal_salida;
	}

	public void setCcanal_salida(String ccanal_salida) {
		this.ccanal_salida = ccanal_salida;
	}
}
