/*
 * Draws the next SNUMEROREFERENCIA value and left-pads it with zeros to ten digits, ignoring the
 * input map.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.Helper;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class ReferenceNumberSequence extends FieldMapping {
	@Override
    public Object map(Map<String, Object> value) throws Exception {
		Integer seq = Helper.nextValue("SNUMEROREFERENCIA");
		String sequence = String.valueOf(seq);
		while (sequence.length() < 10)
			sequence = "0" + sequence;
		return sequence;
	}
}
