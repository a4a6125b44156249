/*
 * Marks each mapped message as not a reversal by writing reverse "0" and an empty
 * messageidreverse, ignoring its input and returning an empty string.
 */
package com.torravio.uci.channel.transform.mapping.medianet;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Marca el mensaje como no reverso
 */
public class MedianetReverse extends FieldMapping {

	@Override
	public Object map(Map<String, Object> pValue) throws Exception {
		destiny.setFieldValue("reverse", "0");
		destiny.setFieldValue("messageidreverse", "");
		return "";
	}

}
