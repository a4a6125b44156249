/*
 * Maps an incoming ebanking transaction code onto the destination message. The first four
 * characters of the single mapped value choose an account type. Combined with the source ABA
 * number, they form the key looked up in Tmappingtransactionchannel. setTransaction copies
 * subsystem, transaction, version and type from the matching row, and only then does
 * setConcilliation record the identifier and the deferred flag. All output goes through the
 * inherited destiny object; the returned empty string carries nothing.
 */
package com.torravio.uci.channel.transform.mapping.baninter;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.uci.Tmappingtransactionchannel;
import com.torravio.uci.channel.transform.mapping.CharacterTransform;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Map the code for the transactions of the ebanking
 */
public class BanInterTransactions extends FieldMapping {

	/**
	 * Filters on the transaction code only, with no channel condition.
	 */
	private static final String HQL_TRANSACTION = "FROM com.torravio.hb.persistence.uci.Tmappingtransactionchannel t WHERE t.pk.codigotransaccion = :cTransaction";

	/**
	 * Set the transaction information. default the value SUBSYSTEM-TRANSACTION-VERSION-TYPE
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		// Exactly one entry is required because the code is taken as whatever value the map holds,
		// with no key lookup; null or a map of any other size fails with M100.
		if (pValue == null || pValue.size() != 1) {
			throw new UCIException("M100", "El campo que almacena el codigo de la transaccion esta mal mapeado");
		}
		// Only the first four characters count, so the value must be at least four characters
		// long; e.g. "0520123" gives "0520".
		String transactionCode = pValue.values().iterator().next().toString().substring(0, 4);
		// Codes starting 05 set AHO and codes starting 04 set CTE, for the suffixes 20, 60, 29 and
		// 38; any other code leaves TIPOCUENTA untouched.
		if (transactionCode.compareTo("0520") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "AHO");
		} else if (transactionCode.compareTo("0420") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "CTE");
		} else if (transactionCode.compareTo("0560") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "AHO");
		} else if (transactionCode.compareTo("0460") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "CTE");
		} else if (transactionCode.compareTo("0529") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "AHO");
		} else if (transactionCode.compareTo("0429") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "CTE");
		} else if (transactionCode.compareTo("0538") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "AHO");
		} else if (transactionCode.compareTo("0438") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPOCUENTA", "CTE");
		}
		// Convertir a caracter el NUMERO ABA

		String aba = (String) origin.getFieldValue("SOURCE-ABA-NUMBER");
		// The ABA number is passed through CharacterTransform under an empty key, in the same
		// one-entry map shape that map itself receives.
		CharacterTransform ct = new CharacterTransform();
		Map<String, Object> transform = new HashMap();
		transform.put("", aba);
		String formatedAba = (String) ct.transform(transform);
		// Only when the formatted ABA equals 600995 is it appended to the lookup key, e.g. "0520"
		// becomes "0520-600995"; otherwise the bare four-character code is looked up.
		if (formatedAba.compareTo("600995") != 0) {
			setTransaction(transactionCode);
		} else {
			setTransaction(transactionCode + "-" + formatedAba);
		}
		// The result is carried by the destiny fields already written; the returned value is
		// empty.
		return "";

	}

	/**
	 * When no row matches, nothing is written and no error is raised, so subsystem, transaction,
	 * version, type and the conciliation fields stay unset.
	 */
	private void setTransaction(String code) throws Exception {
		UtilHB util = new UtilHB(HQL_TRANSACTION);
		util.setString("cTransaction", code);
		Tmappingtransactionchannel cTransaction = (Tmappingtransactionchannel) util.getObject();
		if (cTransaction != null) {
			destiny.setFieldValue("subsystem", cTransaction.getCsubsistema());
			destiny.setFieldValue("transaction", cTransaction.getCtransaccion());
			destiny.setFieldValue("version", cTransaction.getVersiontransaccion());
			destiny.setFieldValue("type", cTransaction.getTipotransaccion());
			// Conciliation runs only after a successful lookup, with the same key that was
			// searched.
			setConcilliation(code);
		}
	}

	private void setConcilliation(String code) throws Exception {
		// IDTRANSACCION keeps the full lookup key, including any -ABA suffix.
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDTRANSACCION", code);

		// DIFERIDO is set only for suffixed keys; the flag is 1 when the part after the dash
		// starts with 2, so "0520-600995" yields "0".
		if (code.contains("-")) {
			String character = code.substring(code.indexOf("-") + 1);
			if (character.startsWith("2")) {
				destiny.setFieldValue("ctl:{CAMPO}", "ctl:DIFERIDO", "1");
			} else {
				destiny.setFieldValue("ctl:{CAMPO}", "ctl:DIFERIDO", "0");
			}
		}

	}

}
