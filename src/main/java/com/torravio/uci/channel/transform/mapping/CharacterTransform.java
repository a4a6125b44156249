package com.torravio.uci.channel.transform.mapping;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Elimina los ceros a la izquierda del campo. Si el campo es nulo devuelve una
 * cadena vacia.
 */
public class CharacterTransform extends FieldTransform
{
    @Override
    public Object transform(Map<String, Object> pParameters) throws Exception {
        // Only the first map value is read, whatever its key.
        String field = (String) pParameters.values().iterator().next();
        if (field == null) {
            return "";
        }
        // Counts the leading '0' characters: "000450" gives "450", and "0000" gives "".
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
