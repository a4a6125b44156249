/*
 * Strips the leading zeros from the first parameter value, so "000450" becomes "450". Interior and
 * trailing zeros stay, and an all-zero value returns an empty string.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Crea el formato TUC
 */
public class FormatTUC extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String tuc = (String) parameters.values().iterator().next();
        int j = 0;
        for( int i = 0 ; i < tuc.length() ; i++ )
        {
            char zero = tuc.charAt( i );
            if( zero == '0' )
            {
                j++;
            }
            else
            {
                break;
            }
        }
        return tuc.substring( j );
    }
}
