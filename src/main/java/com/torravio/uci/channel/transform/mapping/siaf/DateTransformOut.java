/*
 * Inserts dashes after the second and fourth characters of the trimmed value, so "12345678"
 * becomes "12-34-5678". Blank input returns "", and a value of one to three characters throws.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class DateTransformOut extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String data = (String) parameters.values().iterator().next();
        data = data.trim();
        if( data.length() == 0 )
        {
            return "";
        }
        return data.substring( 0, 2 ) + "-" + data.substring( 2, 4 ) + "-" + data.substring( 4 );
    }
}
