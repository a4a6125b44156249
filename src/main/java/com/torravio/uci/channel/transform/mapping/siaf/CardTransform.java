/*
 * Returns the first 19 characters of the first parameter value with the surrounding spaces
 * trimmed. A value shorter than 19 characters makes substring throw
 * StringIndexOutOfBoundsException.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Quita los espacios en blanco de la tarjeta
 *
 */
public class CardTransform extends FieldTransform
{

    public Object transform( Map<String, Object> parameters ) throws Exception
    {
        String card = (String) parameters.values().iterator().next();
        return card.substring( 0, 19 ).trim();
    }
}
