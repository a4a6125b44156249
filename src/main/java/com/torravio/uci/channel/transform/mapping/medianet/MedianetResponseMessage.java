/*
 * Translates a FIT response code into the Medianet code through Tanswerconversionchannel, falling
 * back to "77" whenever no translation is obtained.
 */
package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.common.hb.UtilHB;
import com.torravio.uci.client.UCILogger;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Convert the FIT response codes in medianet response codes
 */
public class MedianetResponseMessage extends FieldMapping {

	private static final String HQL_REPONSE = "SELECT pk.crespuesta_destino FROM com.torravio.hb.persistence.uci.Tanswerconversionchannel t "
			+ "WHERE t.pk.ccanal_origen = 'FIT' AND t.pk.ccanal_destino = 'MDN' AND t.pk.crespuesta_origen = :code";

	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		String code = null;
		String respuesta = null;

		try {
			if (pValue != null) {
				// Unlike the other mappings, the code is read by its rsp:code key rather than
				// taken as the first value.
				code = (String) pValue.get("rsp:code");
				if (code != null) {
					UtilHB util = new UtilHB(HQL_REPONSE);
					util.setString("code", code);
					respuesta = (String) util.getObject();
				}
			}
			// A null map, a missing code or no matching row all give 77.
			if (respuesta == null) {
				return "77";
			}
			return respuesta;
		} catch (Exception e) {
			UCILogger.getInstance().info("MedianetResponseMessage: " + e.toString());
			return "77";
		}
	}

}
