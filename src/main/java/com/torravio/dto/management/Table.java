/*
 * A named table whose records start empty and are filled by callers through the live list from
 * getRecords. The name is fixed at construction.
 */
package com.torravio.dto.management;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named list of records of a Detail.
 */
public class Table implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final List<Record> records = new ArrayList<Record>();

	public Table(String pName) {
		name = pName;
	}

	public String getName() {
		return name;
	}

	public List<Record> getRecords() {
		return records;
	}

}
