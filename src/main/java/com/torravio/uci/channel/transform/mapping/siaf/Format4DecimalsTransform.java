/*
 * Formats a zero-padded digit string whose last two digits are decimals with four decimal places,
 * so "0012345" becomes "123.4500". The splitting and padding match AmountTransform, but blank
 * input and all-zero strings give "0.0000".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class Format4DecimalsTransform extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String data = (String) parameters.values().iterator().next();
        // Only this blank check trims. The loop scans the untrimmed value, so a leading space
        // reaches BigDecimal and throws NumberFormatException.
        if( data.trim().compareTo( "" ) == 0 )
        {
            return "0.0000";
        }
        int j = 0;
        String amount = "0.0000";
        for( int i = 0 ; i < data.length() ; i++ )
        {
            char zero = data.charAt( i );
            if( zero == '0' )
            {
                j++;
            }
            else
            {
                // A lone digit is padded so the integer part is "0": "0007" becomes "000007",
                // which gives 0.07 and "0.0700".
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
                DecimalFormat df = new DecimalFormat( "###,###,###,##0.0000", new DecimalFormatSymbols(Locale.US) );
                amount = df.format( bd.doubleValue() );
                break;
            }
        }
        return amount;
    }
}
