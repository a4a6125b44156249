/*
 * Builds a lookup key by concatenating subsystem, transaction and version, so "04", "2070" and
 * "01" give "04207001". It resolves the key through ValueMapping under "transaction" for the
 * origin and destination structures and the channel.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.channel.mapping.ValueMapping;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class SiafTransaction extends FieldMapping {

	@Override
    public Object map(Map<String, Object> pValue) throws Exception {
		ValueMapping vm = new ValueMapping();
		String subsystem = (String) this.origin.getFieldValue("subsystem");
		String transaction = (String) pValue.values().iterator().next();
		String version = (String) this.origin.getFieldValue("version");
		String total = subsystem + transaction + version;
		String channel = (String)this.origin.getFieldValue("channel");
		return vm.valueMapping(this.origin.getStructure(),this.destiny.getStructure(), "transaction", total, channel);
	}
}
