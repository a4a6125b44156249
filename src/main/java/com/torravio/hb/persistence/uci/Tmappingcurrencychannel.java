package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tmappingcurrencychannel: a channel's currency code mapped to the internal currency.
 */
@Entity
public class Tmappingcurrencychannel implements Serializable {

	@EmbeddedId
	private TmappingcurrencychannelKey pk;

	public TmappingcurrencychannelKey getPk() {
		return pk;
	}

	public void setPk(TmappingcurrencychannelKey pk) {
		this.pk = pk;
	}
}
