/*
 * Builds a message identifier from "MDN" plus fields 41, 13 and 11, and records it as
 * IDTRANSACCIONORIGINAL only for processing codes 201000 and 202000.
 */
package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Build the message for medianet
 */
public class MedianetMessage extends FieldMapping {

	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		String message = "MDN" + (String) origin.getFieldValue("41") + (String) origin.getFieldValue("13") + (String) origin.getFieldValue("11");
		String code = (String) origin.getFieldValue("3");
		// For those codes the returned identifier also inserts field 12 between fields 13 and 11,
		// so it differs from the stored original. Other codes clear IDTRANSACCIONORIGINAL and
		// return the shorter form.
		if (code.compareTo("201000") == 0 || code.compareTo("202000") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDTRANSACCIONORIGINAL", message);
			return "MDN" + (String) origin.getFieldValue("41") + (String) origin.getFieldValue("13") + (String) origin.getFieldValue("12") + (String) origin.getFieldValue("11");
		} else {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDTRANSACCIONORIGINAL", null);
			return message;
		}
	}
}
