package com.torravio.uci.channel.transform.mapping.lote;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Devuelve el tercer y cuarto caracter para que sean asignados al campo CIUDAD de TPERSONA
 */
public class SetCity extends FieldTransform {

	@Override
	public Object transform(Map<String, Object> parameters) throws Exception {
		String value = (String)parameters.values().iterator().next();
		// Returns the characters at index 2 and 3, so "ABCDEF" becomes "CD". Input shorter than
		// four characters throws.
		return value.substring(2, 4);
	}

}
