package com.torravio.uci.channel.transform.mapping;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Descarta los tres primeros caracteres del campo y elimina los ceros a la
 * izquierda del resto.
 */
public class CharacterTransformXML extends FieldTransform
{
    @Override
    public Object transform(Map<String, Object> pParameters) throws Exception {
        // The first three characters are dropped before stripping, so "ABC00712" gives "712". A
        // value shorter than three characters throws.
        String field = pParameters.values().iterator().next().toString().substring(3);
        if (field == null) {
            return "";
        }
        int cero = 0;
        for (int i = 0; i < field.length(); i++) {
            char character = field.charAt(i);
            if (character != '0') {
                break;
            }
            cero++;
        }
        return field.substring(cero);
    }
}
