/*
 * Returns the supplied value when it is non-null. Otherwise it draws the next SLOGCANAL value,
 * left-padded with zeros to five digits, so 42 becomes "00042" and longer numbers stay whole.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.Helper;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class LogCanalSequence extends FieldMapping {
	@Override
    public Object map(Map<String, Object> pValue) throws Exception {
		String sequence;
		Integer seq;
		try {
			String value = (String) pValue.values().iterator().next();
			if (value != null)
				return value;
			seq = Helper.nextValue("SLOGCANAL");
			sequence = String.valueOf(seq);

			while (sequence.length() < 5)
				sequence = "0" + sequence;

			return sequence;
		} catch (Exception e) {
			seq = Helper.nextValue("SLOGCANAL");
			sequence = String.valueOf(seq);

			while (sequence.length() < 5)
				sequence = "0" + sequence;
			return sequence;
		}

	}
}
