/*
 * Turns a zero-padded digit string with nine implied decimals into a rate printed with seven
 * decimals. For example, "00001234567890" is 1.23456789 and prints as "1.2345679" after
 * DecimalFormat's half-even rounding.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class ExchangeRate extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String exchange = (String) parameters.values().iterator().next();
        if( exchange == null )
        {
            return "0.0000";
        }
        else
        {
            // Only null and the exact fourteen-zero string give "0.0000". An all-zero string of
            // another length falls through the loop and returns an empty string.
            if( exchange.compareTo( "00000000000000" ) == 0 )
            {
                return "0.0000";
            }
        }
        int j = 0;
        String amount = "";
        for( int i = 0 ; i < exchange.length() ; i++ )
        {
            char zero = exchange.charAt( i );
            if( zero == '0' )
            {
                j++;
            }
            else
            {
                BigDecimal bd = new BigDecimal( "" + exchange.substring( j ) );
                bd = bd.divide( new BigDecimal( 1000000000 ) );
                DecimalFormat df = new DecimalFormat( "###,###,###,##0.0000000", new DecimalFormatSymbols(Locale.US) );
                amount = df.format( bd.doubleValue() );
                break;
            }
        }
        return amount;
    }
}
