/*
 * Reformats the first value of the parameter map from a compact year-month-day string into
 * dash-separated parts, returning null for a blank value.
 */
package com.torravio.uci.channel.transform.mapping.lote;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Le da el formato YYYY-MM-DD
 */
public class DateTransform extends FieldTransform{

	@Override
	public Object transform(Map<String, Object> parameters) throws Exception {
		String value = (String)parameters.values().iterator().next();
		String retorno = null;
		// A blank or all-space value yields null; e.g. "12345678" becomes "1234-56-78", and
		// everything past the sixth character goes into the last part.
		if (value.trim().compareTo("")!=0){
			retorno = value.substring(0,4) + "-" + value.subSequence(4,6) + "-" + value.substring(6);
		}
		return retorno;
	}

}
