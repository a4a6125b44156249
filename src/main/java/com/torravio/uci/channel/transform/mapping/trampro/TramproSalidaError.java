/*
 * Builds an error text from the origin's number, status and error description, joined by single
 * spaces.
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class TramproSalidaError extends FieldMapping{
	
	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		String number = origin.getFieldValue("W-SCA-NUM-VALN").toString();
		String status = origin.getFieldValue("W-SCA-STATUS").toString();
		String description = origin.getFieldValue("W-ERROR-DESC").toString();
		
		return number + " " + status + " " + description;
	}

}
