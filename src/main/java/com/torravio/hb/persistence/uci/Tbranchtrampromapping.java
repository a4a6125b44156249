package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tbranchtrampromapping: an office mapped to its Trampro branch.
 */
@Entity
public class Tbranchtrampromapping implements Serializable {

	@EmbeddedId
	private TbranchtrampromappingKey pk;

	public TbranchtrampromappingKey getPk() {
		return pk;
	}

	public void setPk(TbranchtrampromappingKey pk) {
		this.pk = pk;
	}
}
