/*
 * Writes "S" to the destiny ctl:CODIGO field only when the first parameter value is exactly "S".
 * Every other value leaves the destiny unchanged, and the method always returns "0".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class CodeResponse extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String code = (String) parameters.values().iterator().next();
        if( code.compareTo( "S" ) == 0 )
        {
            this.destiny.setFieldValue( "ctl:{CAMPO}" , "ctl:CODIGO" , "S" );
        }
        return "0";
    }
}
