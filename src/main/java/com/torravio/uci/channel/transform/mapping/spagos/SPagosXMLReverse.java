/*
 * Sets the reversal fields in destiny from the single mapping parameter. TR and FR mark a normal
 * message, while XR marks a reversal and builds the id of the message being reversed. Any other
 * code leaves the fields unset, and a missing or extra parameter raises M100.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SPagosXMLReverse extends FieldMapping {

    /**
     * Mappea el reverso
     */
    public SPagosXMLReverse() {
        super();
    }

    /*
    * (non-Javadoc)
    *
    * @see
    * com.torravio.uci.core.transform.mapping.FieldMapping#map(java.util.Map)
    */
    public Object map(Map<String, Object> pValue) throws Exception {

        if ((pValue != null) && (pValue.size() == 1)) {
            try {
                String reverse = pValue.values().iterator().next().toString();
                // A null parameter value throws NullPointerException and is handled like TR.
                if (reverse.compareTo("TR") == 0 || reverse.compareTo("FR") == 0) {
                    destiny.setFieldValue("reverse", "0");
                    destiny.setFieldValue("messageidreverse", "");
                } else if (reverse.compareTo("XR") == 0) {
                    destiny.setFieldValue("reverse", "1");
                    // Uses the same "SPX" + code + process date + time layout as SPagosXMLMessage,
                    // so here the id is "SPXXR" followed by the date and time.
                    String message = "SPX" + pValue.values().iterator().next().toString() +
                            origin.getFieldValue("tra:tra_fecha_proceso") +
                            origin.getFieldValue("tra:tra_hora");
                    destiny.setFieldValue("messageidreverse", message);
                    // The current message id gets a trailing "-", so it differs from the id it
                    // reverses.
                    destiny.setFieldValue("messageid", message + "-");
                }
            } catch (NullPointerException e) {
                destiny.setFieldValue("reverse", "0");
                destiny.setFieldValue("messageidreverse", "");
            }



        } else {
            throw new UCIException("M100", "El campo que almacena el codigo de la transaccion esta mal mapeado");
        }
        return "";
    }
}
