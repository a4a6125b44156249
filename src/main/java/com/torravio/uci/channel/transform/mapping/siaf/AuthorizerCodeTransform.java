/*
 * Left-pads the first parameter value with zeros to at least ten characters, so "1234" becomes
 * "0000001234". Longer codes pass unchanged, and a null value yields a single space.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Crea el numero de autorizacion
 * 
 */
public class AuthorizerCodeTransform extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String code = (String) parameters.values().iterator().next();
        if( code == null )
        {
            return " ";
        }
        while( code.length() < 10 )
        {
            code = "0" + code;
        }
        return code;
    }
}
