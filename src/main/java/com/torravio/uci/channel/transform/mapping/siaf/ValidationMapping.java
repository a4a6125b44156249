/*
 * Maps a field value through ValueMapping. It uses the first map key as the field name and the
 * first value as the input. A blank value returns "" without a lookup.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.channel.mapping.ValueMapping;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class ValidationMapping extends FieldMapping {

	@Override
    public Object map(Map<String, Object> pValue) throws Exception {
		String data = pValue.keySet().iterator().next();
		String value = (String) pValue.values().iterator().next();

		if(value.trim().length()!= 0){
			ValueMapping vm = new ValueMapping();
			// The channel is read from the destination message here, not from the origin as
			// SiafTransaction does.
			String channel = (String)this.destiny.getFieldValue("channel");
			return vm.valueMapping(this.origin.getStructure(),this.destiny.getStructure(), data, value, channel);
			
		} else return "";
	}
}
