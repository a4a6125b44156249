/*
 * JPA entity keyed by the five-part TroutingtransactionsKey and holding three String structure
 * names. The names have the same type as Tmessagestructure's cestructura id, but they are plain
 * columns with no declared relation, so loading a row never loads those structures.
 */
package com.torravio.hb.persistence.uci;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * Row of table Troutingtransactions: the request, response and error structures of a transaction.
 */
@Entity
public class Troutingtransactions implements Serializable {

	@EmbeddedId
	private TroutingtransactionsKey pk;

	/**
	 * Each of the three may be null or name the same structure; nothing in this class requires
	 * them to differ.
	 */
	private String cestructura_request;

	private String cestructura_response;

	private String cestructura_errorresponse;

	public TroutingtransactionsKey getPk() {
		return pk;
	}

	public void setPk(TroutingtransactionsKey pk) {
		this.pk = pk;
	}

	public String getCestructura_request() {
		return cestructura_request;
	}

	public void setCestructura_request(String cestructura_request) {
		this.cestructura_request = cestructura_request;
	}

	public String getCestructura_response() {
		return cestructura_response;
	}

	public void setCestructura_response(String cestructura_response) {
		this.cestructura_response = cestructura_response;
	}

	public String getCestructura_errorresponse() {
		return cestructura_errorresponse;
	}

	public void setCestructura_errorresponse(String cestructura_errorresponse) {
		this.cestructura_errorresponse = cestructura_errorresponse;
	}
}
