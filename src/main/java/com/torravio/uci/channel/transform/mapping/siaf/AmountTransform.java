/*
 * Formats a zero-padded digit string whose last two digits are decimals as an amount with comma
 * grouping. It uses the same algorithm as AmountMapping.transformAmount, but it takes the first
 * parameter value, trims it and defaults to "0.00".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class AmountTransform extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String data = (String) parameters.values().iterator().next();
        data = data.trim();
        // Blank input returns "0.00" here. An all-zero string also ends up as "0.00", because the
        // loop never breaks out with a result.
        if( data.length() == 0 )
        {
            return "0.00";
        }
        int j = 0;
        String amount = "0.00";
        for( int i = 0 ; i < data.length() ; i++ )
        {
            char zero = data.charAt( i );
            if( zero == '0' )
            {
                j++;
            }
            else
            {
                // Short values are left-padded so substring(j, length-2) is never empty: "0012"
                // becomes "00012", and "0" plus "0.12" gives "0.12".
                if( data.substring( j ).length() == 1 )
                {
                    data = "00" + data;
                }
                if( data.substring( j ).length() == 2 )
                {
                    data = "0" + data;
                }
                BigDecimal bd = new BigDecimal( "" + data.substring( j, data.length() - 2 ) );
                bd = bd.add( new BigDecimal( "0." + data.substring( data.length() - 2 ) ) );
                DecimalFormat df = new DecimalFormat( "###,###,###,##0.00", new DecimalFormatSymbols(Locale.US) );
                amount = df.format( bd.doubleValue() );
                break;
            }
        }
        return amount;
    }
}
