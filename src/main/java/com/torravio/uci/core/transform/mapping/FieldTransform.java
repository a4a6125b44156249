package com.torravio.uci.core.transform.mapping;

import com.torravio.uci.core.transform.parser.Parser;

import java.util.Map;

/**
 * Rule that computes one destiny field from the named origin fields.
 */
public abstract class FieldTransform {

	protected Parser origin;

	protected Parser destiny;

	public abstract Object transform(Map<String, Object> pParameters) throws Exception;
}
