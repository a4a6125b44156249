/*
 * Reorders a trimmed yyyy-MM-dd shaped value to ddMMyy by taking characters 8–9, 5–6 and 2–3, so
 * "1234-56-78" becomes "785634". Shorter input throws.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class DateTransformPayFormat extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String data = (String) parameters.values().iterator().next();
        data = data.trim();
        return data.substring( 8, 10 ) + data.substring( 5, 7 ) + data.substring( 2, 4 );
    }
}
