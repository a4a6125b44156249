/*
 * Returns the first map value with leading and trailing whitespace removed.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class MessageTransform extends FieldTransform {


	@Override
    public Object transform(Map<String, Object> pValue) throws Exception {
		String message = (String) pValue.values().iterator().next();
		return message.trim();
	}
}
