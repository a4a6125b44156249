/*
 * Builds the reply fields for balance-related responses. For subsystem 04 transaction 7202 with
 * response code 0, it assembles field 54 from the account type and balance. For 7200 or 7201 it
 * copies NIID into field 24. Every path returns null, so the output lives only in destiny.
 */
package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.uci.client.UCILogger;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Maps the balance query response
 * 
 * 
 */
public class MedianetBalanceQuery extends FieldMapping {

	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		String subystem = (String) origin.getFieldValue("subsystem");
		String transaction = (String) origin.getFieldValue("transaction");

		// subsystem and transaction must be present, since compareTo on null throws.
		if (subystem.compareTo("04") == 0 && transaction.compareTo("7202") == 0) {
			String code = (String) origin.getFieldValue("rsp:code");
			// Any non-zero response code leaves field 54 unset.
			if (code.compareTo("0") == 0) {
				String accountTypeFit = (String) origin.getFieldValue("ctl:TIPOCUENTA");
				String accountType = "";
				// AHO maps to 10, CTE to 20 and any other value to 30; a null TIPOCUENTA throws
				// here, outside the try block.
				if (accountTypeFit.compareTo("AHO") == 0) {
					accountType = "10";
				} else if (accountTypeFit.compareTo("CTE") == 0) {
					accountType = "20";
				} else {
					accountType = "30";
				}

				String totalType = "02";
				String currency = "001";
				String sign = "C";
				String total = "";
				try {
					total = (String) origin.getFieldValue("ctl:SALDO-CUENTA");
					if (total == null) {
						total = "0";
					}
					// The balance is normalised to two implied decimals: "125.5" becomes "125.50"
					// and "300" becomes "30000" once the dot is removed. Zeros then pad it to 12
					// digits, e.g. "000000012550".
					if (total.indexOf(".") != -1 && total.length() - total.lastIndexOf(".") == 2) {
						total += "0";
					}
					if (total.indexOf(".") == -1) {
						total += "00";
					}
					total = total.replace(".", "");
					while (total.length() < 12) {
						total = "0" + total;
					}
				} catch (NullPointerException e) {
					UCILogger.getInstance().info("MedianetBalanceQuery: " + e.toString());
				}
				// E.g. CTE with that balance gives "20" + "02" + "001" + "C" + "000000012550".
				String query = accountType + totalType + currency + sign + total;
				destiny.setFieldValue("54", query);
				return null;
			}

			return null;

		} else if (subystem.compareTo("04") == 0 && transaction.compareTo("7200") == 0 || subystem.compareTo("04") == 0 && transaction.compareTo("7201") == 0) {
			destiny.setFieldValue("24", origin.getFieldValue("ctl:NIID"));
			return null;
		}
		return null;

	}

}
