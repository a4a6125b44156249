/*
 * Returns the CUENTA field of the first financial entry among the origin's field keys. The entry
 * number comes from the first key that contains "fin:".
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class TramproAccountFinder extends FieldMapping {

	int code = 0;
	String last = null;
	@SuppressWarnings("unchecked")
	public Object map(Map<String, Object> pValue) throws Exception {
		if (pValue == null) {
			throw new UCIException("M100","Error al procesar la transaccion");
		}
		Object[] keys = this.origin.getFieldValueKeys().toArray(); 
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i].toString();
			if (key.contains("fin:")) {
				this.last = key.substring(4);
				int index = last.indexOf(":");
				// For "fin:3:VALOR", index is 1 and code is 3. If no key matches, code keeps its
				// earlier value, which is 0 on a new instance.
				this.code = Integer.parseInt(key.substring(4, 4+index)); 
				break;
			} 
		}
		return (String) this.origin.getFieldValue("fin:"+String.valueOf(this.code)+":CUENTA");
	}

}
