/*
 * Parses the first map value, trimmed, into an Integer through BeanManager. A null or blank value
 * returns an empty string.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.BeanManager;
import com.torravio.uci.client.UCILogger;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class IntegerTransform extends FieldTransform {

	
	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {
		String data = (String) parameters.values().iterator().next();
		if (data != null) {
			data = data.trim();
			if (data.length() == 0)
				return "";
			else {
				try {
					return (Integer) BeanManager.convertObject(data, Integer.class);
				} catch (Exception ex) {
					UCILogger.getInstance().severe(ex.getMessage());
					return "";
				}
			}
		} else {
			return "";
		}
	}
}
