/*
 * Copies the terminal header values and message fields 11, 12, 13 and 41 into the ctl conciliation
 * fields, and stores the mapped value as the message type.
 */
package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Type message identified
 */
public class MedianetMessageType extends FieldMapping {

	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:CARACTER", origin.getFieldValue("caracter"));
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:TPDU-ORIGEN", origin.getFieldValue("tpdu_origen"));
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:TPDU-DESTINO", origin.getFieldValue("tpdu_destino"));
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:STAN", origin.getFieldValue("11"));
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:LTT", origin.getFieldValue("12"));
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:LTD", origin.getFieldValue("13"));
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:TERMINAL-ID", origin.getFieldValue("41"));
		// The message type is the map's first value, whatever its key; an empty map throws here,
		// after the other ctl fields are already written.
		String messageType = (String) pValue.values().iterator().next();
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:MENSAJE", messageType);
		return "";
	}

}
