/*
 * Returns the first value of the parameter map with leading and trailing whitespace removed; that
 * value must be a non-null String.
 */
package com.torravio.uci.channel.transform.mapping.lote;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class DeleteBlankSpaces extends FieldTransform{

	@Override
	public Object transform(Map<String, Object> parameters) throws Exception {
		String value = (String)parameters.values().iterator().next();
		return value.trim();
	}

}
