package com.torravio.uci.channel.transform.mapping.lote;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Devuelve los dos primeros caracteres para que sean asignados al campo STATE de TPERSONA
 */
public class SetState extends FieldTransform {

	@Override
	public Object transform(Map<String, Object> parameters) throws Exception {
		String value = (String)parameters.values().iterator().next();
		// Returns the first two characters, so "ABCDEF" becomes "AB". Input shorter than two
		// characters throws.
		return value.substring(0, 2);
	}

}
