/*
 * Expands loan status abbreviations after trimming: "Vigen" becomes "Vigente" and "Vcda." becomes
 * "Vencida". Any other text is returned trimmed, and null gives "".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class LoanTransform extends FieldTransform {


	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {
		String data = (String) parameters.values().iterator().next();
		if (data != null) {
			data = data.trim();
			if (data.length() == 0)
				data = "";

			else {

				if (data.compareTo("Vigen") == 0)
					data = "Vigente";
				if (data.compareTo("Vcda.") == 0)
					data = "Vencida";
			}
			return data;
		} else {
			return "";
		}
	}
}
