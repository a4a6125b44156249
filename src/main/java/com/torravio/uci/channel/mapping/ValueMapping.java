/*
 * Translates one origin field value into its destination value by looking it up in the
 * value-mapping table. map takes the field name and value from the parameter map and settles which
 * channel to use. It then hands everything to valueMapping, which runs the query and returns the
 * stored destination value or throws.
 */
package com.torravio.uci.channel.mapping;

import com.torravio.common.hb.UtilHB;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class ValueMapping extends FieldMapping
{

    /**
     * All five key columns must match; valueMapping binds the named parameters before the query
     * runs.
     */
    private static final String HQL_VALUE_MAPPING = "SELECT t.valor_destino FROM com.torravio.hb.persistence.uci.Tmappingvalue  t WHERE t.pk.cestructura_origen = :originStructure AND t.pk.cestructura_destino = :destinyStructure AND t.pk.cnombre_origen = :originName AND t.pk.valor_origen = :originValue AND t.pk.ccanal = :channel";

    public Object map(Map<String, Object> value) throws Exception
    {

        String originStructure = origin.getStructure();

        String destinyStructure = destiny.getStructure();

        // Only the first entry is read, so the map is expected to hold one field. An empty map
        // makes next() throw NoSuchElementException, and a non-String value fails the cast below.
        String originName = value.keySet().iterator().next();

        String originValue = (String) value.values().iterator().next();

        // The destination's channel wins; the origin's is used only when it is null, and "WEB"
        // only when both are null.
        String channel = (String) destiny.getFieldValue("channel");

        if (channel == null)
        {
            channel = (String) origin.getFieldValue("channel");

            if (channel == null)
            {
                channel = "WEB";
            }
        }

        return valueMapping(originStructure, destinyStructure, originName, originValue, channel);
    }

    public String valueMapping(String originStructure, String destinyStructure, String originName, String originValue,
            String channel) throws Exception
    {
        UtilHB util = new UtilHB(HQL_VALUE_MAPPING);
        util.setString("originStructure", originStructure);
        util.setString("destinyStructure", destinyStructure);
        util.setString("originName", originName);
        util.setString("originValue", originValue);
        util.setString("channel", channel);
        Object obj = util.getObject();

        // A null result is reported as UCI-022 instead of being returned.
        if (obj != null)
        {
            return (String) obj;
        }
        else
        {
            throw new UCIException("UCI-022", "No se encuentra mapeado el valor del campo destino.");
        }

    }
}
