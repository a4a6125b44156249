package com.torravio.uci.channel.transform.mapping.lote;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Alamcene el valor que se devuleve en el mapa en el campo SUBURB de TPERSONAS
 * 
 */
public class SetSuburb extends FieldTransform{

	@Override
	public Object transform(Map<String, Object> parameters) throws Exception {
		String value = (String)parameters.values().iterator().next();
		// Returns everything from index 4 on, so "ABCDEF" becomes "EF" and a four-character value
		// gives "".
		return value.substring(4);
	}

}
