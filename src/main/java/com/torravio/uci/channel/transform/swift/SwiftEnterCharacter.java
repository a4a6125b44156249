package com.torravio.uci.channel.transform.swift;

import java.util.Map;

public class SwiftEnterCharacter extends SwiftAddress {

	/**
	 * Transformacion de la cadena
	 * 
	 * @param pParameters Parametros de la transformacion
	 * @return Objeto Transformado
	 * @throws Exception errores esperados
	 */
	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {
		// Empty or null input stays null; otherwise the address is prefixed with a newline.
		if (super.transform(pParameters) == null) {
			return null;
		}
		return "\n" + super.transform(pParameters);
	}

}
