/*
 * Normalizes the single parameter's text and converts it to a BigDecimal through BeanManager.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.BeanManager;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.util.Map;

public class NumberValidator extends FieldTransform {

	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {
		String value = (String)pParameters.values().iterator().next();
		// Spaces are dropped and commas become decimal points, so "1 234,50" becomes "1234.50".
		value = value.replaceAll(" ","").replaceAll(",", ".");
		value = value.indexOf(".")==value.length()?value.replaceAll(".", ""):value;
		return (BigDecimal)BeanManager.convertObject(value,BigDecimal.class);
	}

}
