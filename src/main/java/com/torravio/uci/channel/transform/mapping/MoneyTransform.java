/*
 * Parses the first map value as an amount in hundredths, divides it by 100 and formats it with two
 * decimals and US symbols; input that does not parse yields null.
 */
package com.torravio.uci.channel.transform.mapping;

import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class MoneyTransform extends FieldTransform
{

    @Override
    public Object transform(Map<String, Object> pParameters) throws Exception {
        if(pParameters==null || pParameters.size()!=1){
            throw new UCIException("M100", "El campo que almacena el efectivo esta mal mapeado");
        }

            String cash=(String) pParameters.values().iterator().next();
            String cashFormated=null;
            try {
                // Concatenating with "" turns a null field into the text "null", which fails to
                // parse and returns null; "12345" becomes 123.45 and formats as "123.45", "5" as
                // "0.05".
                BigDecimal cashDetail=new BigDecimal(""+cash);
                cashDetail=cashDetail.divide(new BigDecimal(100));
                DecimalFormat df = new DecimalFormat("###########0.00", new DecimalFormatSymbols(Locale.US));
                cashFormated=df.format(cashDetail.doubleValue());
            } catch (NumberFormatException e) {
            }
            return cashFormated;

        }
    
}
