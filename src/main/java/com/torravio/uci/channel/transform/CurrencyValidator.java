/*
 * Strips every space from the single parameter's string value, so "1 250.00" becomes "1250.00".
 */
package com.torravio.uci.channel.transform;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class CurrencyValidator extends FieldTransform {

	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {

		return ((String)pParameters.values().iterator().next()).replaceAll(" ","");
	}

}
