/*
 * Turns a Medianet message into financial record 1 and conciliation fields. Processing codes
 * 201000 and 202000 in field 3 skip the amount and only set PAN and conciliation data. Other codes
 * also write the financial record when the amount is positive. getPAN reads the card number from
 * field 35, and setConcilliation derives device, timestamp and ABA values from fields 41, 13, 12
 * and 42. Every path that returns normally writes PAN and conciliation.
 */
package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.common.ApplicationDates;
import com.torravio.uci.channel.transform.mapping.CharacterTransform;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps the message.
 */
public class MedianetFinancial extends FieldMapping {

	@Override
	public Object map(Map<String, Object> pValue) throws Exception {

		String transaction = (String) origin.getFieldValue("3");
		if (transaction.compareTo("201000") == 0 || transaction.compareTo("202000") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:PAN", getPAN());
			setConcilliation();
			return "";
		}
		try {
			String cash = (String) pValue.values().iterator().next();

			BigDecimal cash1 = new BigDecimal(cash);
			// intValue truncates, so zero, negative and below-one amounts write no financial
			// record, though PAN and conciliation still follow.
			if (cash1.intValue() > 0) {
				destiny.setFieldValue("fin:{Registro}:CODIGO", "fin:1:CODIGO", "1");
				destiny.setFieldValue("fin:{Registro}:CUENTA", "fin:1:CUENTA", getPAN());
				destiny.setFieldValue("fin:{Registro}:SUBCUENTA", "fin:1:SUBCUENTA", "0");
				destiny.setFieldValue("fin:{Registro}:COMPANIA", "fin:1:COMPANIA", "2");
				destiny.setFieldValue("fin:{Registro}:MONEDACUENTA", "fin:1:MONEDACUENTA", getCurrency());
				destiny.setFieldValue("fin:{Registro}:MONEDAORIGINAL", "fin:1:MONEDAORIGINAL", getCurrency());

				String cashFormated = "";

				try {
					BigDecimal cashDetail = new BigDecimal("" + cash);
					// The amount arrives in hundredths: "12345" becomes 123.45 and is formatted as
					// "123.45". Locale.US symbols keep the decimal separator a dot whatever the
					// default locale.
					cashDetail = cashDetail.divide(new BigDecimal(100));
					DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
					cashFormated = df.format(cashDetail.doubleValue());
				} catch (NumberFormatException e) {
					// cashFormated stays empty
				}
				// The same formatted amount feeds both the ledger VALOR and the conciliation
				// MONTO.
				destiny.setFieldValue("fin:{Registro}:VALOR", "fin:1:VALOR", cashFormated);
				destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONTO", cashFormated);
				destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONEDA", getCurrency());
				destiny.setFieldValue("ctl:{CAMPO}", "ctl:NIID", (String) origin.getFieldValue("24"));
			}

			destiny.setFieldValue("ctl:{CAMPO}", "ctl:PAN", getPAN());
			setConcilliation();
			return "";

		} catch (NullPointerException e) {
			// No amount (a balance query) writes no record; a non-numeric amount reaches the caller.
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:PAN", getPAN());
			setConcilliation();
		}
		return "";

	}

	/**
	 * Takes the first 16 characters of field 35, which must be at least that long and must parse
	 * as a number; an all-zero number fails with M101. The original string is returned, so leading
	 * zeros survive.
	 */
	private String getPAN() throws Exception {
		String data = (String) origin.getFieldValue("35");
		String pan = data.substring(0, 16);
		double value = Double.parseDouble(pan);
		if (value == 0) {
			throw new UCIException("M101", "El Pan no puede ser 0");
		}
		return pan;
	}

	private String getCurrency() throws Exception {
		return "USD";
	}

	private void setConcilliation() throws Exception {
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPODISPOSITIVO", "POS");
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDDISPOSITIVO", origin.getFieldValue("41"));
		String medianetDate = (String) origin.getFieldValue("13");
		// Only the year comes from the database date, since java.sql.Date.toString gives
		// yyyy-mm-dd. The rest comes from the message: the next two parts from field 13 split
		// after two characters, and the time from field 12 split into pairs. FTRANSACCION then
		// reads year-xx-yy hh:mm:ss.0.
		Date date1 = ApplicationDates.getInstance().getDataBaseDate();
		String date = date1.toString();
		String year = date.substring(0, 4);
		medianetDate = year + "-" + medianetDate.substring(0, 2) + "-" + medianetDate.substring(2);
		String time = (String) origin.getFieldValue("12");
		time = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:FTRANSACCION", medianetDate + " " + time + ".0");

		CharacterTransform ct = new CharacterTransform();

		Map<String, Object> transform = new HashMap();
		// Field 42 goes through CharacterTransform in the same one-entry map shape before becoming
		// ctl:ABA.
		String aba = (String) origin.getFieldValue("42");
		transform.put("", aba);
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:ABA", ct.transform(transform));
	}

}
