package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tmappingvalue: an origin field value mapped to its destiny value.
 */
@Entity
public class Tmappingvalue implements Serializable {

	@EmbeddedId
	private TmappingvalueKey pk;

	private String valor_destino;

	public TmappingvalueKey getPk() {
		return pk;
	}

	public void setPk(TmappingvalueKey pk) {
		this.pk = pk;
	}

	public String getValor_destino() {
		return valor_destino;
	}

	public void setValor_destino(String valor_destino) {
		this.valor_destino = valor_destino;
	}
}
