/*
 * Returns "+" when the "reverse" parameter is "0" and "-" for any other value, or null when the
 * first map value is null.
 */
package com.torravio.uci.channel.transform.mapping;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Define si el movimiento es de aumento o disminucion
 * 
 */
public class TpareaCorrTransform extends FieldTransform
{

	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {
		Object value = pParameters.values().iterator().next();
		if (value == null) {
			return null;
		}
		String data = pParameters.get("reverse").toString();
		if (data.equals("0")) {
			return "+";
		} else {
			return "-";
		}
	}
}
