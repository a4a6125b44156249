/*
 * Returns the next SSECUENCIA value as an unpadded decimal string.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.Helper;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class Sequence extends FieldMapping {
	@Override
    public Object map(Map<String, Object> parameters) throws Exception {
		Integer seq = Helper.nextValue("SSECUENCIA");
		return String.valueOf(seq);
	}
}
