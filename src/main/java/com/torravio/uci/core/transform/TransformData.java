package com.torravio.uci.core.transform;

import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;

/**
 * Result of a Transform: the converted data, its key and the parser that holds the fields.
 */
public class TransformData {

	private Serializable data;

	private String key;

	private Parser parser;

	public TransformData(Serializable pData, String pKey, Parser pParser) {
		data = pData;
		key = pKey;
		parser = pParser;
	}

	public Serializable getData() {
		return data;
	}

	public String getKey() {
		return key;
	}

	public Parser getParser() {
		return parser;
	}
}
