/*
 * Converts a ddMMyyyy value to yyyy-MM-dd. A shorter value has its first four characters (ddMM)
 * completed with the year of the database date. Blank input returns an empty string.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.ApplicationDates;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DayTransformOut extends FieldTransform
{
    @Override
    public Object transform( Map<String, Object> pValue ) throws Exception
    {
        String data = (String) pValue.values().iterator().next();
        data = data.trim();
        if(data.compareTo( "" )==0)
        {
            return "";
        }
        SimpleDateFormat sdf=new SimpleDateFormat( "ddMMyyyy" );
        Date date=null;
        // Values of five or six characters also take the short path and keep only their first four
        // characters.
        if(data.length()>6)
        {
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
            // instead of failing.
            date=sdf.parse( data );
        }
        else
        {
            Date dataBase=ApplicationDates.getInstance().getDataBaseDate();
            String finalDate=sdf.format( dataBase );
            data=data.substring( 0,4)+finalDate.substring( 4);
            date=sdf.parse( data );
        }



        sdf=new SimpleDateFormat( "yyyy-MM-dd" );
        return sdf.format( date );
    }
    }
