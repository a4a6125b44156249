/*
 * Prefixes the message ID with the origin channel, right-padded with spaces to three characters.
 * For example, "WB" and "123" give "WB 123"; longer channels are kept whole.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class MessageIdTransform extends FieldTransform {

	@Override
    public Object transform(Map<String, Object> pParameters) throws Exception {
		String messageId = (String) pParameters.values().iterator().next();
		String channel = (String) this.origin.getFieldValue("channel");
		while (channel.length() < 3)
			channel += " ";
		return channel + messageId;
	}
}
