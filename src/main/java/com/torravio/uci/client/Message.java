package com.torravio.uci.client;

import com.torravio.dto.management.Detail;
import com.torravio.hb.persistence.gene.channel.Tchanneltransactions;

/**
 * A channel message that can be read as a Detail and recorded as a channel transaction.
 */
public abstract class Message {

	public abstract Detail toDetail() throws Exception;

	public abstract Tchanneltransactions getTransactionData() throws Exception;

	/**
	 * The channel of the message's Detail.
	 */
	public String getChannel() throws Exception {
		return toDetail().getChannel();
	}

	/**
	 * The device of the message: its Detail's terminal.
	 */
	public String getDevice() throws Exception {
		return toDetail().getTerminal();
	}
}
