/*
 * Looks up a value for the currency code held at characters 3 and 4 of the first parameter value.
 * It uses ValueMapping with the field's own name and the fixed WEB channel.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.channel.mapping.ValueMapping;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class CurrencyDescription extends FieldMapping
{

    private static final String CHANNEL="WEB";


    @Override
    public Object map( Map<String, Object> pValue ) throws Exception
    {
        String name = pValue.keySet().iterator().next();
        String account = (String) pValue.values().iterator().next();
        // An account shorter than five characters throws StringIndexOutOfBoundsException here.
        String currencyCode = account.substring( 3, 5 );
        ValueMapping vm = new ValueMapping();
        return vm.valueMapping(this.origin.getStructure(), this.destiny.getStructure(), name, currencyCode, CHANNEL);
    }
}
