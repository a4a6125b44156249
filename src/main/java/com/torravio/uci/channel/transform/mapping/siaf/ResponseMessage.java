/*
 * Accepts only response code "0000". It sets the success text in rsp:userMessage and returns the
 * code, and any other code throws UCIException SIA-001.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class ResponseMessage extends FieldMapping {

	@Override
    public Object map(Map<String, Object> pValue) throws Exception {
		String code = (String) pValue.values().iterator().next();
		
		if (code.compareTo("0000") == 0) {

			this.destiny.setFieldValue("rsp:userMessage","TRANSACCION REALIZADA CORRECTAMENTE");
			return code;
			
		} else 
			throw new UCIException("SIA-001", "LA DESCRIPCION DEL CODIGO DE ERROR NO ESTA PARAMETRIZADA.");
	}
}
