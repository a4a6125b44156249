/*
 * Fills the destination's financial records and control fields from a BanInter amount. Transaction
 * codes 0438 and 0538 produce records 0 and 1 with a blank account; every other code produces only
 * record 1, charged to the card number read from track 2. Amounts arrive in hundredths and are
 * written with two decimals; with reversal indicator "5" and a positive final amount, the final
 * amount is posted instead. Both paths also set ctl:PAN and return an empty string.
 */
package com.torravio.uci.channel.transform.mapping.baninter;

import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class BanInterFinancial extends FieldMapping {
	

	/**
	 * Record field keys with a {Registro} placeholder; each call passes one of them beside the
	 * concrete key that holds the record index, such as fin:0:VALOR.
	 */
	private static final String FIN_REGISTRO_VALOR = "fin:{Registro}:VALOR";
	
	private static final String FIN_REGISTRO_MONEDAORIGINAL = "fin:{Registro}:MONEDAORIGINAL";
	
	private static final String FIN_REGISTRO_MONEDACUENTA = "fin:{Registro}:MONEDACUENTA";
	
	private static final String FIN_REGISTRO_COMPANIA = "fin:{Registro}:COMPANIA";
	
	private static final String FIN_REGISTRO_SUBCUENTA = "fin:{Registro}:SUBCUENTA";
	
	private static final String FIN_REGISTRO_CUENTA = "fin:{Registro}:CUENTA";
	
	private static final String FIN_REGISTRO_CODIGO = "fin:{Registro}:CODIGO";
	

	
	public Object map(Map<String, Object> pValue)
			throws Exception {
		String  transaction = (String)origin.getFieldValue("TRANSACTION-CODE");
		// Drops the last character of the transaction code before comparing, so a code like
		// "0438+" matches "0438".
		String stransaction = transaction.substring(0,transaction.length()-1);
		if (stransaction.compareTo("0438") == 0 || stransaction.compareTo("0538") == 0) {
			String cash = (String) pValue.values().iterator().next();
			// The amount also loses its last character: "0012340" becomes "001234", which is 12.34
			// after dividing by 100 and is written as "12.34".
			cash = cash.substring(0,cash.length()-1);
			BigDecimal nCash = new BigDecimal(""+cash);
			// Records, ctl:MONTO and ctl:MONEDA are written only for a positive amount; zero still
			// reaches the ctl:PAN step. This branch is outside the try below, so a missing origin
			// field here surfaces as the raw exception rather than M100.
			if(nCash.intValue()>0){
				String cashFormated = "";
		            try {
		                BigDecimal cashDetail = new BigDecimal("" + cash);
		                cashDetail = cashDetail.divide(new BigDecimal(100));
		                DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
		                cashFormated = df.format(cashDetail.doubleValue());
		            } catch (NumberFormatException e) {
		            }
		        // Record 0 carries code 1 and record 1 code 2, both with the same amount, a blank
		        // account, subaccount 0 and company 2.
		        destiny.setFieldValue(FIN_REGISTRO_CODIGO,"fin:0:CODIGO","1");
		        destiny.setFieldValue(FIN_REGISTRO_CUENTA,"fin:0:CUENTA"," ");
		        destiny.setFieldValue(FIN_REGISTRO_SUBCUENTA,"fin:0:SUBCUENTA","0");
		        destiny.setFieldValue(FIN_REGISTRO_COMPANIA,"fin:0:COMPANIA","2");
		        destiny.setFieldValue(FIN_REGISTRO_MONEDACUENTA,"fin:0:MONEDACUENTA",getCurrency());
		        destiny.setFieldValue(FIN_REGISTRO_MONEDAORIGINAL,"fin:0:MONEDAORIGINAL",getCurrency());
		        destiny.setFieldValue(FIN_REGISTRO_VALOR,"fin:0:VALOR",cashFormated);
		        
		        destiny.setFieldValue(FIN_REGISTRO_CODIGO,"fin:1:CODIGO","2");
		        destiny.setFieldValue(FIN_REGISTRO_CUENTA,"fin:1:CUENTA"," ");
		        destiny.setFieldValue(FIN_REGISTRO_SUBCUENTA,"fin:1:SUBCUENTA","0");
		        destiny.setFieldValue(FIN_REGISTRO_COMPANIA,"fin:1:COMPANIA","2");
		        destiny.setFieldValue(FIN_REGISTRO_MONEDACUENTA,"fin:1:MONEDACUENTA",getCurrency());
		        destiny.setFieldValue(FIN_REGISTRO_MONEDAORIGINAL,"fin:1:MONEDAORIGINAL",getCurrency());
		        destiny.setFieldValue(FIN_REGISTRO_VALOR,"fin:1:VALOR",cashFormated);
		        destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONTO", cashFormated);
		        destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONEDA", getCurrency());
			}
			
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:PAN", getPAN());
			return "";
		}
		// A NullPointerException anywhere below (an origin field that is missing) fails with M100.
		try {
			String cash = (String) pValue.values().iterator().next();
			cash = cash.substring(0,cash.length()-1);
			BigDecimal nCash = new BigDecimal(""+cash);
			if ( nCash.intValue()>0 ) {
				String reverse = (String) origin.getFieldValue("REVERSAL-INDICATOR");
				String amount = (String) origin.getFieldValue("FINAL-AMOUNT");
				// A blank FINAL-AMOUNT counts as zero, so the reversal test below falls through to
				// the message amount.
				if ( amount.trim().compareTo("") == 0)  {
					amount = "0";
				}
				BigDecimal finalAmount = new BigDecimal(""+amount);
				// Here the record carries FINAL-AMOUNT divided by 100, taken whole without
				// dropping a last character; every other positive case posts the message amount.
				if ( reverse.compareTo("5") == 0 && finalAmount.intValue()>0 ) // Reverso
				{ 
					destiny.setFieldValue(FIN_REGISTRO_CODIGO,"fin:1:CODIGO","1");
					destiny.setFieldValue(FIN_REGISTRO_CUENTA,"fin:1:CUENTA",getPAN());
					destiny.setFieldValue(FIN_REGISTRO_SUBCUENTA,"fin:1:SUBCUENTA","0");
					destiny.setFieldValue(FIN_REGISTRO_COMPANIA,"fin:1:COMPANIA","2");
					destiny.setFieldValue(FIN_REGISTRO_MONEDACUENTA,"fin:1:MONEDACUENTA",getCurrency());
					destiny.setFieldValue(FIN_REGISTRO_MONEDAORIGINAL,"fin:1:MONEDAORIGINAL",getCurrency());
					String cashFormated = "";
			            try {
							finalAmount = finalAmount.divide(new BigDecimal(100));
			                DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
			                cashFormated = df.format(finalAmount.doubleValue());
			            } catch (NumberFormatException e) {
			            }
					destiny.setFieldValue(FIN_REGISTRO_VALOR,"fin:1:VALOR",cashFormated);
					destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONTO", cashFormated);
			        destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONEDA", getCurrency());
				} else {
					destiny.setFieldValue(FIN_REGISTRO_CODIGO,"fin:1:CODIGO","1");
					destiny.setFieldValue(FIN_REGISTRO_CUENTA,"fin:1:CUENTA",getPAN());
					destiny.setFieldValue(FIN_REGISTRO_SUBCUENTA,"fin:1:SUBCUENTA","0");
					destiny.setFieldValue(FIN_REGISTRO_COMPANIA,"fin:1:COMPANIA","2");
					destiny.setFieldValue(FIN_REGISTRO_MONEDACUENTA,"fin:1:MONEDACUENTA",getCurrency());
					destiny.setFieldValue(FIN_REGISTRO_MONEDAORIGINAL,"fin:1:MONEDAORIGINAL",getCurrency());
					String cashFormated = "";
			            try {
			                BigDecimal cashDetail = new BigDecimal("" + cash);
			                cashDetail = cashDetail.divide(new BigDecimal(100));
			                DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
			                cashFormated = df.format(cashDetail.doubleValue());
			            } catch (NumberFormatException e) {
			            }
					destiny.setFieldValue(FIN_REGISTRO_VALOR,"fin:1:VALOR",cashFormated);
			        destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONTO", cashFormated);
		        	destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONEDA", getCurrency());
				}
			} else {
				// A zero amount still writes record 1 with value "0", so these codes end with one
				// record whenever no exception occurs.
				destiny.setFieldValue(FIN_REGISTRO_CODIGO,"fin:1:CODIGO","1");
				destiny.setFieldValue(FIN_REGISTRO_CUENTA,"fin:1:CUENTA",getPAN());
				destiny.setFieldValue(FIN_REGISTRO_SUBCUENTA,"fin:1:SUBCUENTA","0");
				destiny.setFieldValue(FIN_REGISTRO_COMPANIA,"fin:1:COMPANIA","2");
				destiny.setFieldValue(FIN_REGISTRO_MONEDACUENTA,"fin:1:MONEDACUENTA",getCurrency());
				destiny.setFieldValue(FIN_REGISTRO_MONEDAORIGINAL,"fin:1:MONEDAORIGINAL",getCurrency());
				destiny.setFieldValue(FIN_REGISTRO_VALOR,"fin:1:VALOR","0");
		        destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONTO", "0");
		        destiny.setFieldValue("ctl:{CAMPO}", "ctl:MONEDA", getCurrency());
			}
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:PAN", getPAN());
			return "";
		} catch (NullPointerException nullexception)
		{
			throw new UCIException("M100",
			"Faltan campos del mensaje de origen para los registros financieros");
		}
	}
	
	/**
	 * Takes the sixteen characters after the first one of TRACK-2-DATA, keeping leading zeros, and
	 * rejects an all-zero number with M101; each call rereads the field, so the check runs on
	 * every use.
	 */
	private String getPAN() throws Exception {
		String data = (String) origin.getFieldValue("TRACK-2-DATA");
		// Needs at least 17 characters; a non-numeric slice throws NumberFormatException from
		// parseDouble, which the M100 handler does not catch.
		String sPan = data.substring(1,17);
		double iPan = Double.parseDouble(sPan);
		if ( iPan == 0) {
			throw new UCIException("M101",
			"El Pan no puede ser 0");
		}
		return sPan;
	}
	
    /**
     * Every record and ctl:MONEDA get this same currency symbol.
     */
    private String getCurrency() throws Exception {
    	return "S/.";
    }
	
		
}
