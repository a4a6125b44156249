/*
 * Turns a zero-padded digit string into a rate with five implied decimals, printed with five
 * decimals and comma grouping: "0001234567" is 12.34567 and prints as "12.34567". The leading-zero
 * scan only finds where the number starts. An empty or all-zero value returns an empty string.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class FormatExchangeField extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String field = (String) parameters.values().iterator().next();
        int j = 0;
        String amount = "";
        for( int i = 0 ; i < field.length() ; i++ )
        {
            char zero = field.charAt( i );
            if( zero == '0' )
            {
                j++;
            }
            else
            {
                BigDecimal bd = new BigDecimal( "" + field.substring( j ) );
                bd = bd.divide( new BigDecimal( 100000 ) );
                DecimalFormat df = new DecimalFormat( "###,###,###,##0.00000", new DecimalFormatSymbols(Locale.US) );
                amount = df.format( bd.doubleValue() );
                break;
            }
        }
        return amount;
    }
}
