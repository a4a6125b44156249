/*
 * Builds the message identifier as SPG followed by the source date, terminal number, source
 * sequence number and message sequence number, joined without separators.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SpagosMessage extends FieldMapping {
    
    public Object map(Map<String, Object> pValue) throws Exception {
        return "SPG"+
                origin.getFieldValue("SOURCE-DATE")+
                origin.getFieldValue("SOURCE-TERMINAL-NUMBER")+
                origin.getFieldValue("SOURCE-SEQUENCE-NUMBER")+
                origin.getFieldValue("MESSAGE-SEQUENCE-NUMBER");
    }

}
