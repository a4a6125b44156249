/*
 * Derives a one-letter bank marker from subsystem, transaction and version. Subsystem "04" with
 * version "01" gives "M" for transaction 2070 and "O" for 2076. Every other combination gives "".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class SetBankTransform extends FieldTransform {

	
	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {

		String subsystem = (String) this.origin.getFieldValue("subsystem");
		String transaction = (String) this.origin.getFieldValue("transaction");
		String version = (String) this.origin.getFieldValue("version");

		if (subsystem.compareTo("04") == 0 && transaction.compareTo("2070") == 0 && version.compareTo("01") == 0)
			 return "M";
		
		else if (subsystem.compareTo("04") == 0 && transaction.compareTo("2076") == 0 && version.compareTo("01") == 0 )
			return "O";
		
		else return "";
		
	}
}
