/*
 * Converts a decimal string to a whole count of hundredths. It takes the first map value, removes
 * commas, multiplies by 100 and truncates, so "1,234.567" gives "123456". A null value gives "0".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.util.Map;

public class ImporteTransform extends FieldTransform {

	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {
		Object value = parameters.values().iterator().next();
		if (value == null)
			return "0";
		value = ("" + value).replaceAll(",", "");
		BigDecimal val = new BigDecimal("" + value);
		val = val.multiply(new BigDecimal(100));
		return val.toBigInteger().toString();
	}
}
