/*
 * Decides from the message type code whether the message is a reversal, and writes the reverse
 * flag and reversal identifiers. TR is never a reversal, XR always is, and FR depends on the sign
 * in TRANSACTION-CODE. Any other code writes nothing.
 */
package com.torravio.uci.channel.transform.mapping.spagos;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SpagosReverse extends FieldMapping {
    
    public Object map(Map<String,Object> pValue) throws Exception
    {
        if(pValue != null)
        {
            String reverse = pValue.values().iterator().next().toString();               
            if(reverse.compareTo("TR") == 0)
            {
                setReverse(false);
            }else if(reverse.compareTo("FR") == 0)
            {
                String code = (String)origin.getFieldValue("TRANSACTION-CODE");
                // A plus after the first character means no reversal; otherwise a minus there
                // means reversal. So 123+ is not reversed, 123- is, and a code with neither writes
                // nothing.
                if(code.indexOf("+")>0)setReverse(false);
                else if(code.indexOf("-")>0)setReverse(true);
            }else if(reverse.compareTo("XR") == 0)
            {
                setReverse(true);
            }
        }
        return "";
    }    
    
    private void setReverse(boolean isReverse) throws Exception
    {        
        if(isReverse)
        {
            destiny.setFieldValue("reverse", "1");
            String message = "SPG"+
                        origin.getFieldValue("SOURCE-DATE")+
                        origin.getFieldValue("SOURCE-TERMINAL-NUMBER")+
                        origin.getFieldValue("SOURCE-SEQUENCE-NUMBER")+
                        origin.getFieldValue("MESSAGE-SEQUENCE-NUMBER");
            destiny.setFieldValue("messageidreverse", message);           
            
            // The reversal keeps the original identifier, built as in SpagosMessage, in
            // messageidreverse, and takes that identifier with a trailing dash as its own.
            destiny.setFieldValue("messageid", message + "-");
        } else {
            destiny.setFieldValue("reverse", "0");
            destiny.setFieldValue("messageidreverse", "");
        }
    }
}
