/*
 * A table row with a number fixed at construction and a mutable field list that getFields returns
 * live. Nothing checks that numbers are unique or in order.
 */
package com.torravio.dto.management;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A numbered row of a Table.
 */
public class Record implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int number;
	private final List<Field> fields = new ArrayList<Field>();

	public Record(int pNumber) {
		number = pNumber;
	}

	public int getNumber() {
		return number;
	}

	public List<Field> getFields() {
		return fields;
	}

}
