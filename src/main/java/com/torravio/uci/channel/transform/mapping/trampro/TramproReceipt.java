/*
 * Builds a printable receipt as one string of segments ended by "|", taken from fields of the
 * origin message. Header values are read first, then the transaction description is looked up
 * through the Hibernate session by the key ("TPR", mnemonic). Cash and check amounts are then
 * summed exactly with BigDecimal and formatted in US style. Labels are right-padded to a
 * configured description width and amounts left-padded to the configured amount width plus 5, so
 * the three amount lines line up as columns.
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.helper.FormatDates;
import com.torravio.common.properties.ReceiveProperties;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransaction;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransactionKey;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Genera el recibo de depositos y las otras transacciones
 */
public class TramproReceipt extends FieldTransform {

	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {
		String title = "ENTIDAD EJEMPLO|";
		String line = "______________________________________________________|";
		String currency = this.origin.getFieldValue("O-CERTIF-MONEDA")
				.toString();
		// Only currency code "1" is replaced by the dollars label; any other code is kept as read
		// from the message.
		if (currency.equals("1")) {
			currency = "MONEDA: DOLARES|";
		}

		String date = this.origin.getFieldValue("O-certif-DATE").toString();
		date = "FECHA: " + date;
		// The printed hour comes from the database date at the moment the receipt is built, not
		// from a field of the message.
		Date hour = ApplicationDates.getInstance().getDataBaseDate();
		String time = "\t\t HORA: "
				+ FormatDates.getInstance().getTimeFormat().format(hour) + "|";

		String costumer = "CLIENTE: "
				+ this.origin.getFieldValue("O-CERTIF-CLI").toString().trim()
				+ "|";
		String account = "CUENTA: "
				+ this.origin.getFieldValue("O-certif-CUENTA").toString() + "|";
		
		String nemonic = origin.getFieldValue("O-certif-NEMONICO").toString().trim();

		TExternalDescriptionTransactionKey trampro = new TExternalDescriptionTransactionKey(
				"TPR", nemonic);

		// Looks up the description by the key ("TPR", mnemonic); with no matching row the mnemonic
		// is printed.
		TExternalDescriptionTransaction description = Helper
				.getSession().get(TExternalDescriptionTransaction.class,
						trampro);

		// The description, or the mnemonic when no row matches, is framed by three spaces on each
		// side and followed by the "TOk" marker.
		String transaction = "   " + (description == null ? nemonic : description.getDescripcion()) + "   TOk |";

		// Secuencia de la transaccion: valores separados por *

		String sequence = origin.getFieldValue("o-certif-when-compiled")
				.toString().trim()
				+ origin.getFieldValue("o-certif-Prog").toString().trim()
				+ origin.getFieldValue("O-certif-TRMNL-SEQ-NO").toString()
						.trim()
				+ "*"
				+ origin.getFieldValue("O-certif-SYS-SEQ-NO").toString().trim()
				+ "*"
				+ origin.getFieldValue("O-certif-TRMNL-NO").toString().trim()
				+ "*"
				+ origin.getFieldValue("O-certif-TELLER-NO").toString().trim()
				+ "*"
				+ origin.getFieldValue("O-certif-TRN-CODE").toString().trim()
				+ "|";

		// lDes is the width every amount label is padded to.
		int lDes = ReceiveProperties.getInstance().getIntValue(
				"receive.description.length");
		// lMon is the configured amount length plus 5; for example, a property value of 15 gives
		// amounts 20 characters wide.
		int lMon = ReceiveProperties.getInstance().getIntValue(
				"receive.amount.length") + 5;

		// Se crea la porción referida a la posición de los datos
		String title1 = "EFECTIVO:";
		String title2 = "CHEQUES:";
		String title3 = "VALOR TOTAL:";

		
		// Se suma el cheque y el efectivo para obtener el valor total.
		
		String cash = this.origin.getFieldValue("O-certif-VAL1").toString()
				.trim();
		String checks = this.origin.getFieldValue("O-certif-VAL4").toString()
				.trim();
		
		// Thousands commas are removed so BigDecimal can parse the text, for example "1,250.50"
		// becomes 1250.50. Text that still is not a number, including an empty field, makes the
		// BigDecimal constructor throw NumberFormatException out of transform.
		cash = cash.replaceAll(",", "");
		
		BigDecimal cash1 = new BigDecimal(""+cash);
		
		checks = checks.replaceAll(",", "");
		
		BigDecimal checks1 = new BigDecimal(""+checks);
		
		// The sum is exact in BigDecimal and is only converted to double for formatting: cash
		// 1250.50 plus checks 300 gives 1550.50, printed as "1,550.50".
		BigDecimal total = cash1.add(checks1); 
		// US symbols fix the grouping comma and decimal point regardless of the default locale.
		// The pattern always prints two decimals and at least one integer digit, so 0.5 prints as
		// "0.50".
		DecimalFormat df = new DecimalFormat("###,###,###,##0.00", new DecimalFormatSymbols(Locale.US));
		// The "|" is appended before padding, so it counts toward the lMon width of the total.
		String totalFormated = df.format(total.doubleValue()) + "|";
		
		cash = df.format(cash1.doubleValue());
		checks = df.format(checks1.doubleValue());
		
		// Labels are padded on the right; a label already as long as lDes or longer is left
		// unchanged, not cut.
		while (title1.length() < lDes) {
			title1 = title1 + " ";
		}

		while (title2.length() < lDes) {
			title2 = title2 + " ";
		}
		
		while (title3.length() < lDes) {
			title3 = title3 + " ";
		}
		// Amounts are right-aligned by padding on the left; a value longer than lMon keeps its
		// full length.
		while (cash.length() < lMon) {
			cash = " " + cash;
		}
		
		while (checks.length() < lMon) {
			checks = " " + checks;
		}
		
		while (totalFormated.length() < lMon) {
			totalFormated = " " + totalFormated;
		}
		
		cash = title1 + cash + "|";
		checks = title2 + checks + "|";
		// The total gets an extra space between label and amount, and a second "|" after the one
		// added before padding.
		totalFormated = title3 + " " + totalFormated + "|";

		String line1 = "______________________________________________________|";

		String message1 = this.origin.getFieldValue("O-CERTIF-MSG1").toString()
				.trim()
				+ "|";
		String message2 = this.origin.getFieldValue("O-CERTIF-MSG2").toString()
				+ "|";

		String line2 = "______________________________________________________";

		// The segments are concatenated in a fixed order: title, rule, currency, date and hour,
		// customer, account, transaction, sequence, the three amounts, rule, two messages and a
		// closing rule.
		return title + line + currency + date + time + costumer
				+ account + transaction + sequence + cash + checks
				+ totalFormated + line1 + message1 + message2 + line2;
	}

}
