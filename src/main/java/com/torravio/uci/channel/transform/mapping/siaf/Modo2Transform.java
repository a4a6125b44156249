/*
 * Chooses a mode from the reverse flag and whether ctl:_OVERDRAW is non-empty. With reverse "0" it
 * returns "1" or "0". With any other reverse value it returns "0" or "2".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class Modo2Transform extends FieldTransform {


	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {

		String data = (String) this.origin.getFieldValue("ctl:_OVERDRAW");
		String reverse = (String) this.origin.getFieldValue("reverse");

		if (reverse.compareTo("0") == 0) {

			if (data != null && data.compareTo("") != 0)
				return "1";

			return "0";

		} else {

			if (data != null && data.compareTo("") != 0)
				return "0";

			return "2";
		}

	}

}
