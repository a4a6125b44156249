/*
 * Turns the fixed-width MONTOABONO and MONTOCARGO digit strings of the origin message into
 * formatted amounts. transform writes MONTOCARGO to the destiny VALOR field of record 1. If
 * MONTOCARGO is the fourteen-zero string, it writes MONTOABONO there instead. transformAmount does
 * the formatting for both values.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class AmountMapping extends FieldTransform
{


    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String abono = (String) this.origin.getFieldValue( "MONTOABONO" );
        String cargo = (String) this.origin.getFieldValue( "MONTOCARGO" );
        
        // Only an exact match with fourteen zeros counts as no charge. An all-zero string of
        // another length takes the else branch and writes the empty string that transformAmount
        // returns for all zeros.
        if(cargo.compareTo( "00000000000000" ) == 0)
        {
            this.destiny.setFieldValue( "fin:{Registro}:VALOR" , "fin:1:VALOR" , transformAmount( abono ) );
        }
        else
        {
            this.destiny.setFieldValue( "fin:{Registro}:VALOR" , "fin:1:VALOR" , transformAmount( cargo ) );
        }
        // The return value is the formatted MONTOABONO even when MONTOCARGO was the value written
        // to the destiny.
        return transformAmount( abono );
    }

    /**
     * Skips the leading zeros and treats the last two digits as decimals.
     */
    public Object transformAmount( String pAmount ) throws Exception
    {
        int j = 0;
        String amount = "";
        String data = pAmount;
        // Example: "0001234567" skips three zeros (j=3), takes "12345" as the integer part and
        // "67" as the decimals, and gives "12,345.67". An all-zero input never reaches the else
        // branch and yields "".
        for( int i = 0 ; i < data.length() ; i++ )
        {
            char zero = data.charAt( i );
            if( zero == '0' )
            {
                j++;
            }
            else
            {
                // A single significant digit is padded so the two-decimal split still has an
                // integer part: "0005" becomes "000005" with j still 3, so "0" plus "0.05" gives
                // "0.05". Any character other than a digit reaches BigDecimal and throws
                // NumberFormatException.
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
                // Commas group the thousands and a dot marks the decimals.
                DecimalFormat df = new DecimalFormat( "###,###,###,##0.00", new DecimalFormatSymbols(Locale.US) );
                amount = df.format( bd.doubleValue() );
                break;
            }
        }
        return amount;
    }
}
