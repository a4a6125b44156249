/*
 * Drops the first two characters of the user value, so "AB1234" becomes "1234". Shorter input
 * throws StringIndexOutOfBoundsException.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class OperadorTransform extends FieldTransform {

	@Override
    public Object transform(Map<String, Object> pValue) throws Exception {
		String user = (String) pValue.values().iterator().next();
		return user.substring(2);
	}
}
