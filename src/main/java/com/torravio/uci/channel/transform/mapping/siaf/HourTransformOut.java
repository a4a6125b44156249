/*
 * Adds colons to a trimmed time value. More than four characters gives hh:mm:ss from the first
 * six, as "123456" becomes "12:34:56". Otherwise the first four characters give hh:mm. Blank input
 * returns "", and a length of 5 or under 4 throws.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class HourTransformOut extends FieldTransform
{

    @Override
    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String data = (String) parameters.values().iterator().next();
        data = data.trim();

        if( data.compareTo( "" ) == 0 )
        {
            return "";
        }
        String hour = "";

        if( data.length() > 4 )
        {
            hour = data.substring( 0, 2 ) + ":" + data.substring( 2, 4 ) + ":" + data.substring( 4, 6 );
        }
        else
        {
            hour = data.substring( 0, 2 ) + ":" + data.substring( 2, 4 );
        }
        return hour;
    }
}
