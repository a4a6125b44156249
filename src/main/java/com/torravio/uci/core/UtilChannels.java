/*
 * Reads channel configuration rows. Each look-up except getIssuerBin binds its named parameters on
 * a UtilHB query and casts the single object it returns to the entity. getIssuerBin loads by
 * primary key through Helper.getBean.
 */
package com.torravio.uci.core;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.atm.Tatminfo;
import com.torravio.hb.persistence.gene.Terminal;
import com.torravio.hb.persistence.uci.Tdevice;
import com.torravio.hb.persistence.uci.Tmappingtransactionchannel;
import com.torravio.hb.persistence.uci.Ttransmitterbin;

/**
 * Look-ups of the channels' configuration rows; each answers null when the row is absent.
 */
public class UtilChannels {

	private static final String HQL_MAPPING = "FROM com.torravio.hb.persistence.uci.Tmappingtransactionchannel t WHERE t.pk.ccanal = :channel AND t.pk.codigotransaccion = :code";

	private static final String HQL_DEVICE = "FROM com.torravio.hb.persistence.uci.Tdevice t WHERE t.pk.ccanal = :channel AND t.pk.cdispositivo = :device";

	private static final String HQL_TERMINAL = "FROM com.torravio.hb.persistence.gene.Terminal t WHERE t.pk.cterminal = :terminal AND t.pk.fhasta = :fhasta";

	private static final String HQL_ATM = "FROM com.torravio.hb.persistence.atm.Tatminfo t WHERE t.pk.ccanal = :channel AND t.pk.cdispositivo = :device";

	/**
	 * The key is the BIN itself, so no query text is needed.
	 */
	public Ttransmitterbin getIssuerBin(Integer pBin) throws Exception {
		return (Ttransmitterbin) Helper.getBean(Ttransmitterbin.class, pBin);
	}

	/**
	 * The channel's transaction whose code is the key buffer and the role joined by "-".
	 */
	public Tmappingtransactionchannel getMappingTransaction(String pChannel, String pKeyBuffer, String pRole) throws Exception {
		UtilHB util = new UtilHB(HQL_MAPPING);
		util.setString("channel", pChannel);
		// The stored code joins both parts, so key buffer "0520" and role "I" search for "0520-I".
		util.setString("code", pKeyBuffer + "-" + pRole);
		return (Tmappingtransactionchannel) util.getObject();
	}

	public Tdevice getDevice(String pChannel, String pDevice) throws Exception {
		UtilHB util = new UtilHB(HQL_DEVICE);
		util.setString("channel", pChannel);
		util.setString("device", pDevice);
		return (Tdevice) util.getObject();
	}

	/**
	 * The current row of the terminal.
	 */
	public Terminal getTerminal(String pTerminal) throws Exception {
		UtilHB util = new UtilHB(HQL_TERMINAL);
		util.setString("terminal", pTerminal);
		// Only the row whose fhasta equals ApplicationDates' default expiry timestamp matches;
		// that is the row the comment above calls current.
		util.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
		return (Terminal) util.getObject();
	}

	/**
	 * Same channel and device key as getDevice, but it reads the ATM info table.
	 */
	public Tatminfo getATMInfo(String pChannel, String pDevice) throws Exception {
		UtilHB util = new UtilHB(HQL_ATM);
		util.setString("channel", pChannel);
		util.setString("device", pDevice);
		return (Tatminfo) util.getObject();
	}
}
