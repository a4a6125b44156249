/*
 * Translates the result code in rsp:code into the BanInter code by looking up the conversion from
 * channel FIT to BNT, and writes it to RESULT-CODE.
 */
package com.torravio.uci.channel.transform.mapping.baninter;

import com.torravio.common.hb.UtilHB;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class BanInterResponseMessage extends FieldMapping {

	private static final String HQL_RESPONSE = "SELECT pk.crespuesta_destino "
			+ "FROM com.torravio.hb.persistence.uci.Tanswerconversionchannel t "
			+ "WHERE t.pk.ccanal_origen = :originChannel "
			+ "AND t.pk.ccanal_destino = :destinyChannel "
			+ "AND t.pk.crespuesta_origen = :code";

	private static final String ORIGIN_CHANNEL = "FIT";

	private static final String DESTINY_CHANNEL = "BNT";

	/**
	 * Written to RESULT-CODE when the map is null, rsp:code is absent, no conversion row exists or
	 * any step throws.
	 */
	private static final String DEFAULT_ERROR = "5101";

	public Object map(Map<String, Object> pValue)
			throws Exception {
		String code = null;
		String answer = null;
		// Obtenemos el codigo de respuesta
		try {
			if (pValue != null) {
				code = (String) pValue.get("rsp:code");
				if (code != null) {
					//Convertimos el codigo de respuesta al del canal destino
					UtilHB util = new UtilHB(HQL_RESPONSE);
					util.setString("originChannel", ORIGIN_CHANNEL);
					util.setString("destinyChannel", DESTINY_CHANNEL);
					util.setString("code", code);
					answer = (String) util.getObject();
				}
			}
			if (answer != null) {
				destiny.setFieldValue("RESULT-CODE", answer);
			} else {
				destiny.setFieldValue("RESULT-CODE", DEFAULT_ERROR);
			}
		} catch (Exception exception) {
			destiny.setFieldValue("RESULT-CODE", DEFAULT_ERROR);
		}
		// Returns the looked-up code, so the caller gets null when no conversion was found even
		// though RESULT-CODE is still set.
		return answer;
	}

}
