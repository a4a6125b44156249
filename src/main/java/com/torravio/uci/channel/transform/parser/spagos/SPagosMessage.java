package com.torravio.uci.channel.transform.parser.spagos;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.helper.Constant;
import com.torravio.common.helper.FormatDates;
import com.torravio.dto.management.Detail;
import com.torravio.hb.persistence.gene.channel.Tchanneltransactions;
import com.torravio.hb.persistence.gene.channel.TchanneltransactionsKey;
import com.torravio.hb.persistence.loc.Taccountingdatebranch;
import com.torravio.hb.persistence.loc.TaccountingdatebranchKey;
import com.torravio.uci.client.Message;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Implementación para manejar un mensaje de ServiPagos
 */
public class SPagosMessage extends Message {

	private String structure = "";
	private Serializable data = "";
	private int company;
	private String id;
	private String code; // Código de resultado
	private String text; // Texto del resultado
	private String transaction;
	private String channel;
	private String terminal;

	/**
	 * Contructor de la clase
	 * 
	 * @param pStructure
	 *            estructura
	 * @param pData
	 *            datos
	 * @param pCompany
	 *            compañía
	 */
	public SPagosMessage(String pStructure, Serializable pData, int pCompany, String pCode, String pText, String pChannel) {
		structure = pStructure;
		data = pData;
		company = pCompany;
		code = pCode;
		text = pText;
		channel = pChannel;
	}

	/**
	 * Obtiene los datos de la transacción ServiPagos
	 * 
	 * @return Transacción
	 * @throws Exception
	 */
	public Tchanneltransactions getTransactionData() throws Exception {
		
		// The accounting date is read for the company, branch 0 and the default expiry timestamp.
		// When no row exists, Session.get returns null and the next line throws
		// NullPointerException.
		TaccountingdatebranchKey accountingKey = new TaccountingdatebranchKey(company, 0,
				ApplicationDates.getDefaultExpiryTimestamp());
		Taccountingdatebranch accDate = Helper.getSession().get(Taccountingdatebranch.class, accountingKey);
		Date fContable = accDate.getFcontable();
		// Id, transaction and terminal as fit.DetailMessage takes them from the message's Detail.
		Detail det = toDetail();
		id = det.getMessageid();
		transaction = det.getSubsystem() + det.getTransaction() + det.getVersion();
		terminal = det.getTerminal();
		
		// The key combines id with the partition derived from the accounting date.
		TchanneltransactionsKey transactionKey = new TchanneltransactionsKey(id, FormatDates.formatFPartition(fContable));
		BigDecimal amount = Constant.BD_ZERO;
		Tchanneltransactions ctransaction = new Tchanneltransactions(transactionKey, 
				getChannel(), getDevice(), ApplicationDates.getInstance().getDataBaseTimestamp(), fContable, amount, transaction, id, terminal);
		// The same code is stored as both the result and the sent result.
		ctransaction.setCresultado(code);
		ctransaction.setCresultado_enviado(code);
		ctransaction.setResultado(text);
		ctransaction.setValordispensado(Constant.BD_ZERO);		
		ctransaction.setCcanal_destino(channel);
		
		return ctransaction;
	}

	/**
	 * Obtiene el mensaje como detalle formateado para que lo procese TorraVio
	 * 
	 * @return Detalle formateado
	 * @throws Exception
	 */
	public Detail toDetail() throws Exception {
		// The structure name sets the parser direction ("iServiPagos" or "oServiPagos"). Parsing
		// happens first so the Mapper receives filled field values.
		SPagosParser sp = new SPagosParser(structure);
		sp.parse(data);

		DetailParser pdet = new DetailParser();
		Parser parser = new Mapper(sp, pdet).getDestiny();

		// The cast assumes that DetailParser serializes to a Detail.
		return (Detail) parser.serialize();
	}

}
