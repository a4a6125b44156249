/*
 * Returns "5" when reverse is "1" or ctl:_OVERDRAW is absent, and "4" otherwise. An empty overdraw
 * string still yields "4".
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

public class Modo1Transform extends FieldTransform {


	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {

		String data = (String) this.origin.getFieldValue("ctl:_OVERDRAW");
		String reverse = (String) this.origin.getFieldValue("reverse");

		if (reverse.compareTo("1") == 0)
			return "5";

		if (data == null)
			return "5";

		return "4";
	}

}
