/*
 * Wraps an ISO parser as a client Message and turns its contents into a Detail. toDetail maps the
 * ISO parser onto a new DetailParser through Mapper and serializes Mapper's destination.
 * getTransactionData passes that Detail to DetailMessage for transaction data.
 */
package com.torravio.uci.channel.transform.parser.trampro;

import com.torravio.dto.management.Detail;
import com.torravio.hb.persistence.gene.channel.Tchanneltransactions;
import com.torravio.uci.client.Message;
import com.torravio.uci.core.fit.DetailMessage;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.ISOParser;

public class TramproMessage extends Message {
	
	private ISOParser parser;

	public TramproMessage(ISOParser pParser) {
		super();
		parser = pParser;
	}

	public Tchanneltransactions getTransactionData() throws Exception {
		DetailMessage dm = new DetailMessage(toDetail());
		return dm.getTransactionData();
	}
	

	public Detail toDetail() throws Exception {
		
		DetailParser dp = new DetailParser();
		Mapper mp = new Mapper(this.parser, dp);
		
		return (Detail)mp.getDestiny().serialize();
	}

}
