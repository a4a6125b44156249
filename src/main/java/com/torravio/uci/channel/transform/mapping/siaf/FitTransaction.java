/*
 * Maps the LOG field from its thirteenth character on through ValueMapping on the WEB channel and
 * splits the result. Characters 2–5 go to transaction, everything from 6 on goes to version, and
 * characters 0–1 are returned. For "AB1234XY" that means transaction "1234", version "XY" and a
 * return of "AB". A result shorter than six characters throws.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.channel.mapping.ValueMapping;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class FitTransaction extends FieldTransform
{

    private static final String FIELD = "LOG";
    private static final String CHANNEL="WEB";


    @Override
    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        ValueMapping vm = new ValueMapping();
        String value = (String) this.origin.getFieldValue( FIELD );
        String total = vm.valueMapping( this.origin.getStructure(), this.destiny.getStructure(), FIELD,
                value.substring( 12 ), CHANNEL );
        this.destiny.setFieldValue( "transaction" , total.substring( 2, 6 ) );
        this.destiny.setFieldValue( "version" , total.substring( 6 ) );
        return total.substring( 0, 2 );
    }
}
