/*
 * Maps the first parameter value through ValueMapping, using the channel read from the destiny's
 * channel field. It then copies the result into MONEDAORIGINAL of destiny records 1 and 2.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.channel.mapping.ValueMapping;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class CurrencyMapping extends FieldMapping
{



    @Override
    public Object map( Map<String, Object> value ) throws Exception
    {
        ValueMapping vm = new ValueMapping();
        String name = value.keySet().iterator().next();
        String data = (String) value.values().iterator().next();
        String total = vm.valueMapping( this.origin.getStructure(), this.destiny.getStructure(), name, data,
                (String) this.destiny.getFieldValue( "channel" ) );
        try
        {
            this.destiny.setFieldValue( "fin:{Registro}:MONEDAORIGINAL" , "fin:1:MONEDAORIGINAL" , total );
            this.destiny.setFieldValue( "fin:{Registro}:MONEDAORIGINAL" , "fin:2:MONEDAORIGINAL" , total );
        }
        catch( Exception e )
        {
            this.destiny.setFieldValue( "fin:{Registro}:MONEDAORIGINAL" , "fin:2:MONEDAORIGINAL" , total );
        }
        return total;
    }
}
