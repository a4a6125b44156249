/*
 * Strips leading zeros from the first map value but stops once four characters remain; a null
 * value becomes an empty string.
 */
package com.torravio.uci.channel.transform.mapping;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Elimina los ceros a la izquierda del campo, deteniendose cuando quedan
 * cuatro caracteres.
 */
public class PinTransform extends FieldTransform
{

	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {
		String field = (String) pParameters.values().iterator().next();
		if (field == null) {
			return "";
		}
		int cero = 0;
		int i = 0;
		// "000123" stops at "0123" and "00000" gives "0000"; values of four characters or fewer
		// come back unchanged.
		while ((i < field.length()) && (field.substring(cero).length() != 4)) {
			char character = field.charAt(i);
			if (character != '0') {
				break;
			}
			cero++;
			i++;
		}
		return field.substring(cero);
	}


}
