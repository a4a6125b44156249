package com.torravio.dto.management;

import java.io.Serializable;

/**
 * A named value of a Detail or of a Record.
 */
public class Field implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private String value;

	public Field(String pName, String pValue) {
		name = pName;
		value = pValue;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String pValue) {
		value = pValue;
	}

}
