/*
 * Converts the map's first value to whole hundredths by removing commas, multiplying by 100 and
 * truncating, so "1,234.567" gives "123456"; null gives "0".
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.util.Map;

public class TramproBigDecimal extends FieldTransform {

	public Object transform(Map<String, Object> pParameters) throws Exception {
		Object value=pParameters.values().iterator().next();
		if (value==null)
			return "0";
		value=(""+value).replaceAll(",", "");
		BigDecimal val= new BigDecimal(""+value);
		val= val.multiply(new BigDecimal(100));
		return val.toBigInteger().toString();
	}

}
