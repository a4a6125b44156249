/*
 * Formats fixed-width amount fields into US-style decimal strings. transform takes the charge
 * amount from IMPORTECONVERSION, or from MONTOPAGADO when IMPORTECONVERSION is fourteen zeros, and
 * writes it to ctl:IMPORTE_CARGO. It then returns the formatted MONTOPAGADO in every case, and
 * both values go through transformAmount.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class ImportMapping extends FieldTransform
                                         {
	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {
		String abono = (String) this.origin.getFieldValue("MONTOPAGADO");
		String cargo = (String) this.origin.getFieldValue("IMPORTECONVERSION");
		if (cargo.compareTo("00000000000000") == 0) 
			 this.destiny.setFieldValue("ctl:{CAMPO}","ctl:IMPORTE_CARGO", this.transformAmount(abono));
		else this.destiny.setFieldValue("ctl:{CAMPO}","ctl:IMPORTE_CARGO", this.transformAmount(cargo));
		return this.transformAmount(abono);
	}
	
	// Skips leading zeros and formats the rest, taking the last two digits as decimals
	public Object transformAmount(String data) throws Exception {
		String value = data;
		int j = 0;
		String amount = "";
		for (int i=0;i<value.length();i++) {
			char zero = value.charAt(i);
			if (zero == '0') {
				j++;
				continue;
			}
			// Pads a short tail so that the last two characters can always be split off as cents:
			// "0000005" becomes "000000005", giving integer part "0" and cents "05", so 0.05.
			if (value.substring(j).length()==1) value = "00"+value;
			if (value.substring(j).length()==2) value = "0"+value;
			// Example: "00000000012345" skips nine zeros and joins "123" with 0.45 into "123.45".
			// An all-zero input never reaches here and returns "".
			BigDecimal bd = new BigDecimal(""+value.substring(j,value.length()-2));
			bd = bd.add(new BigDecimal("0."+ value.substring(value.length()-2)));
			DecimalFormat df = new DecimalFormat( "###,###,###,##0.00", new DecimalFormatSymbols(Locale.US) );
			amount = df.format(bd.doubleValue());
			break;
		}
		return amount;
	}
}
