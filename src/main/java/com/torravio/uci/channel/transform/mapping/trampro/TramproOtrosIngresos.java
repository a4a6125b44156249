/*
 * Returns the VALOR of the first financial entry among the origin's field keys, converted to
 * hundredths. The entry number is extracted the same way TramproAccountFinder does it.
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TramproOtrosIngresos extends FieldMapping {

	int code = 0;
	String last = null;

	@SuppressWarnings("unchecked")
	public Object map(Map<String, Object> pValue) throws Exception {
		if (pValue == null) {
			throw new UCIException("M100", "Error al provesar la transaccion");
		}
		Object[] keys = origin.getFieldValueKeys().toArray();
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i].toString();
			if (key.contains("fin:")) {
				last = key.substring(4);
				int index = last.indexOf(":");
				code = Integer.parseInt(key.substring(4, 4 + index));
				break;
			}
		}
		// A missing value becomes the text "null", so new BigDecimal throws NumberFormatException.
		// If no key matches, code keeps its earlier value, which is 0 on a new instance.
		BigDecimal total = new BigDecimal(""+(String) origin.getFieldValue("fin:" + String.valueOf(code) + ":VALOR"));

		TramproBigDecimal tbd = new TramproBigDecimal();
		Map<String, Object> transform = new HashMap<String, Object>();
		transform.put("fin:1:VALOR", total);
		return tbd.transform(transform);
	}

}
