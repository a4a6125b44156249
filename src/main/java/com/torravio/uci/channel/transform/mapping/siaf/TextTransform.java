/*
 * Normalizes text to sentence case after trimming, so "HELLO WORLD" becomes "Hello world". A
 * single character is returned unchanged and blank input becomes "no data".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class TextTransform extends FieldTransform {

	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {
		String data = (String) parameters.values().iterator().next();
		data = data.trim();
		if (data.length() > 1) {
			data = data.toLowerCase();

			String primera_letra = data.substring(0, 1);
			primera_letra = primera_letra.toUpperCase();

			data = primera_letra + "" + data.substring(1, data.length());
		} else if (data.length() == 0)
			data = "no data";

		return data;
	}
}
