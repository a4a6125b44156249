/*
 * Builds the message index "SPX" + mapping parameter + process date + time from the tra block. A
 * NullPointerException from a null parameter map or value switches to the query code, date and
 * time of the con block.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SPagosXMLMessage extends FieldMapping {

    /**
     * Crea el indice del mensaje
     */
    public SPagosXMLMessage() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torravio.uci.core.transform.mapping.FieldMapping#map(java.util.Map)
     */
    public Object map(Map<String, Object> pValue) throws Exception {

        try {
            // Null origin fields are appended as the text "null" and do not trigger the fallback.
            return "SPX" + pValue.values().iterator().next().toString() + origin.getFieldValue("tra:tra_fecha_proceso")
                    + origin.getFieldValue("tra:tra_hora");
        } catch (NullPointerException e) {
            return "SPX" + origin.getFieldValue("con:con_codigo_consulta") + origin.getFieldValue("con:con_fecha_proceso")
                    + origin.getFieldValue("con:con_hora");
        }
    }

}
