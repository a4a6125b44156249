package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Tanswerconversionchannel: a response code converted between two channels.
 */
@Entity
public class Tanswerconversionchannel implements Serializable {

	@EmbeddedId
	private TanswerconversionchannelKey pk;

	public TanswerconversionchannelKey getPk() {
		return pk;
	}

	public void setPk(TanswerconversionchannelKey pk) {
		this.pk = pk;
	}
}
