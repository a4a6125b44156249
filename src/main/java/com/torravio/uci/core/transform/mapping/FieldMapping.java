package com.torravio.uci.core.transform.mapping;

import com.torravio.uci.core.transform.parser.Parser;

import java.util.Map;

/**
 * Rule that maps the named origin fields to one destiny value, often through a table.
 */
public abstract class FieldMapping {

	protected Parser origin;

	protected Parser destiny;

	public abstract Object map(Map<String, Object> pParameters) throws Exception;
}
