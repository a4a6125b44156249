/*
 * Translates a reverse response code. "0000" sets the success text and returns "0". Any other code
 * copies the trimmed DATA field into rsp:userMessage and returns the code unchanged.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class SetResponseReverse extends FieldTransform {


	@Override
    public Object transform(Map<String, Object> pParameters) throws Exception {
		String code = (String) pParameters.values().iterator().next();

		if (code.compareTo("0000") == 0) {

			this.destiny.setFieldValue("rsp:userMessage","TRANSACCION REALIZADA CORRECTAMENTE");
			return "0";
			
		} else {
			String message = (String) this.origin.getFieldValue("DATA");
			this.destiny.setFieldValue("rsp:userMessage", message.trim());
			return code;
		}
	}
}
