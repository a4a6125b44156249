package com.torravio.uci.core.fit;

import com.torravio.common.ApplicationDates;
import com.torravio.common.BeanManager;
import com.torravio.common.helper.Constant;
import com.torravio.common.helper.FormatDates;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.hb.persistence.gene.channel.Tchanneltransactions;
import com.torravio.hb.persistence.gene.channel.TchanneltransactionsKey;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * A Detail seen as a channel transaction record.
 */
public class DetailMessage {

	private Detail detail;

	public DetailMessage(Detail pDetail) {
		detail = pDetail;
	}

	/**
	 * The channel transaction of the Detail, keyed by its message id and the partition of its
	 * accounting date (or of the database date when it has none).
	 */
	public Tchanneltransactions getTransactionData() throws Exception {
		Date accountingDate = detail.getAccountingdate() == null ? ApplicationDates.getInstance().getDataBaseDate()
				: (Date) BeanManager.convertObject(detail.getAccountingdate(), Date.class);
		Field amountField = detail.findFieldByName("MONTO");
		BigDecimal amount = amountField == null ? Constant.BD_ZERO : new BigDecimal(amountField.getValue().trim());
		TchanneltransactionsKey key = new TchanneltransactionsKey(detail.getMessageid(),
				FormatDates.formatFPartition(accountingDate));
		Tchanneltransactions transaction = new Tchanneltransactions(key, detail.getChannel(), detail.getTerminal(),
				ApplicationDates.getInstance().getDataBaseTimestamp(), accountingDate, amount,
				detail.getSubsystem() + detail.getTransaction() + detail.getVersion(), detail.getMessageid(),
				detail.getTerminal());
		if (detail.getResponse() != null) {
			transaction.setCresultado(detail.getResponse().getCode());
			transaction.setResultado(detail.getResponse().getUserMessage());
		}
		return transaction;
	}
}
