/*
 * Writes MESSAGE-SEQUENCE-NUMBER to ctl:DOCUMENTO and returns "BNT" followed by the source date,
 * terminal, source sequence and message sequence, the same identifier BanInterReverse builds for
 * the original transaction.
 */
package com.torravio.uci.channel.transform.mapping.baninter;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class BanInterMessage extends FieldMapping {

	private static final String CHANNEL = "BNT";
	
	public Object map(Map<String, Object> pValue)
			throws Exception {
		String message = (String)origin.getFieldValue("MESSAGE-SEQUENCE-NUMBER");
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:DOCUMENTO", message);
		return CHANNEL + origin.getFieldValue("SOURCE-DATE")+origin.getFieldValue("SOURCE-TERMINAL-NUMBER")+origin.getFieldValue("SOURCE-SEQUENCE-NUMBER")+message;
	}

}
