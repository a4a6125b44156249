/*
 * Produces an authorization number from the SMEDIANET sequence, left-padded with zeros to six
 * digits.
 */
package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.common.Helper;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Generate the sequence for each autorization number.
 */
public class MedianetAutorizationNumber extends FieldMapping {

	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		Integer seq = Helper.nextValue("SMEDIANET");
		String sequence = String.valueOf(seq);
		// E.g. 42 becomes "000042"; values already six or more digits long are returned unchanged,
		// never truncated.
		while (sequence.length() < 6) {
			sequence = "0" + sequence;
		}
		return sequence;
	}

}
