package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.uci.Tmappingtransactionchannel;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Map the transaction for TP network's medianet
 */
public class MedianetTransactions extends FieldMapping {

	/**
	 * Unlike the ebanking lookup, this one is restricted to channel MDN.
	 */
	private static final String HQL_TRANSACTION = "FROM com.torravio.hb.persistence.uci.Tmappingtransactionchannel t WHERE t.pk.codigotransaccion = :cTransaction AND t.pk.ccanal='MDN'";

	/**
	 * Define the transaction information. Default the value SUBSYSTEM-TRANSACTION-VERSION-TYPE & set concilliation
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		// The map argument is ignored; the code comes from field 3.
		String transaction = (String) origin.getFieldValue("3");
		setTransaction(transaction);
		return "";
	}

	/**
	 * No matching row writes nothing and raises no error.
	 */
	private void setTransaction(String code) throws Exception {
		UtilHB util = new UtilHB(HQL_TRANSACTION);
		util.setString("cTransaction", code);
		Tmappingtransactionchannel transaction = (Tmappingtransactionchannel) util.getObject();
		if (transaction != null) {
			destiny.setFieldValue("subsystem", transaction.getCsubsistema());
			destiny.setFieldValue("transaction", transaction.getCtransaccion());
			destiny.setFieldValue("version", transaction.getVersiontransaccion());
			destiny.setFieldValue("type", transaction.getTipotransaccion());
			// Characters three and four pick the account type, so the code must be at least four
			// long: "201000" gives 10 and AHO, and "202000" gives 20 and CTE. Anything else leaves
			// TIPOCUENTA unset.
			String type = code.substring(2, 4);
			if (type.compareTo("10") == 0) {
				destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "AHO");
			} else if (type.compareTo("20") == 0) {
				destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "CTE");
			}
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDTRANSACCION", code);
			// IDTRANSACCION is the raw processing code and DIFERIDO is fixed at 0, with no suffix
			// rule.
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:DIFERIDO", "0");
		}
	}

}
