/*
 * Drops the separators from a ten-character value such as "12-34-5678" by keeping characters 0–1,
 * 3–4 and 6–9, which gives "12345678". Any other trimmed length returns an empty string.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class DateSiafTransform extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String data = (String) parameters.values().iterator().next();
        data = data.trim();
        String date = "";
        if( data.length() == 10 )
        {
            date = data.substring( 0, 2 ) + data.substring( 3, 5 ) + data.substring( 6, 10 );
        }
        return date;
    }
}
