package com.torravio.uci.channel.transform.swift;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class SwiftAddress extends FieldTransform {

	/**
	 * Transformacion de la cadena
	 * 
	 * @param pParameters Parametros de la transformacion
	 * @return Objeto Transformado
	 * @throws Exception errores esperados
	 */
	public Object transform(Map<String, Object> pParameters) throws Exception {
		String field = (String) pParameters.values().iterator().next();
		return getNewStr(field, 4);
	}

	/**
	 * Divide la cadena en lineas de hasta 34 caracteres, cortando en el
	 * ultimo salto de linea o espacio, con un maximo de lineas dado.
	 */
	public String getNewStr(String text, int lineas) {

		if (text == null || text.isEmpty()) {
			return null;
		}

		String parte = "";
		int puntoPartido = 34;
		if (text == null) {
			return null;
		}
		if (text.length() > 34 && lineas != 1) {

			parte = text.substring(0, 34);
			// Breaks at index 0 are ignored; without a newline or space the cut falls at 34.
			if (parte.indexOf('\n') != 0 && parte.lastIndexOf('\n') > 0 && parte.lastIndexOf('\n') < 34) {
				puntoPartido = parte.lastIndexOf('\n');
			} else if (parte.lastIndexOf((' ')) != 0 && parte.lastIndexOf((' ')) > 0 && parte.lastIndexOf((' ')) < 34) {
				puntoPartido = parte.lastIndexOf((' '));
			}
			lineas--;
			// Each call emits one line and recurses on the trimmed remainder with one line fewer;
			// the last line is cut to 34, dropping any excess, and a blank remainder adds no line.
			String resto = getNewStr(text.substring(puntoPartido).trim(), lineas);
			return text.substring(0, puntoPartido) + (resto == null ? "" : "\n" + resto);
		} else {
			return text.substring(0, (text.length() > 34 ? 34 : text.length()));
		}
	}
}
