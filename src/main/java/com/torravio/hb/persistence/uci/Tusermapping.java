package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tusermapping: a cash desk and user code mapped to an internal user.
 */
@Entity
public class Tusermapping implements Serializable {

	@EmbeddedId
	private TusermappingKey pk;

	private String cusuario;

	public TusermappingKey getPk() {
		return pk;
	}

	public void setPk(TusermappingKey pk) {
		this.pk = pk;
	}

	public String getCusuario() {
		return cusuario;
	}

	public void setCusuario(String cusuario) {
		this.cusuario = cusuario;
	}
}
