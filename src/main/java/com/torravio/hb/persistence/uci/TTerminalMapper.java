package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table TTerminalMapper: a terminal registered for the Trampro channel.
 */
@Entity
public class TTerminalMapper implements Serializable {

	@EmbeddedId
	private TTerminalMapperKey pk;

	public TTerminalMapperKey getPk() {
		return pk;
	}

	public void setPk(TTerminalMapperKey pk) {
		this.pk = pk;
	}
}
