/*
 * Converts a response code from channel FIT into the SPG response code and writes it to the
 * destination error and result fields, returning the converted code or null.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.common.hb.UtilHB;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SpagosResponseMessage extends FieldMapping {

    private static final String HQL_RESPONSE = "SELECT "
            + "pk.crespuesta_destino "
            + "FROM com.torravio.hb.persistence.uci.Tanswerconversionchannel t "
            + "WHERE t.pk.ccanal_origen = 'FIT' "
            + "AND t.pk.ccanal_destino = 'SPG' "
            + "AND t.pk.crespuesta_origen = :code";

    public Object map(Map<String, Object> value) throws Exception {
        String code = null;
        String respuesta = null;
        try {
            if (value != null) {
                code = (String) value.get("rsp:code");
                if (code != null) {
                    UtilHB util = new UtilHB(HQL_RESPONSE);
                    util.setString("code", code);
                    respuesta = (String) util.getObject();
                }
            }

            // A converted code fills all three fields; without one, only the global error and
            // result code get 4100, and the transaction error is not written.
            if (respuesta != null) {
                destiny.setFieldValue("COD-ERROR-TRANSACCION", respuesta);
                destiny.setFieldValue("COD-ERROR-GLOBAL", respuesta);
                destiny.setFieldValue("RESULT-CODE", respuesta);
            } else {
                destiny.setFieldValue("COD-ERROR-GLOBAL", "4100");
                destiny.setFieldValue("RESULT-CODE", "4100");
            }
        } catch (Exception e) {
            destiny.setFieldValue("COD-ERROR-GLOBAL", "4100");
            destiny.setFieldValue("RESULT-CODE", "4100");
        }
        return respuesta;
    }
}
