/*
 * Converts between a Detail and the flat name-to-value store of Parser. HEADER, built once by
 * introspection, holds Detail's header properties. parse stores those properties, the control
 * fields, the table records and the response under the prefixed names. serialize walks the stored
 * names in the order they were set and rebuilds a Detail. Runner uses both directions: read fills
 * a parser from text lines and serializes it, and a result Detail is parsed and printed.
 */
package com.torravio.uci.core.transform.parser;

import com.torravio.common.BeanManager;
import com.torravio.dto.GeneralResponse;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parser of the internal Detail. Header attributes go by their own names, control fields as
 * "ctl:NAME", FINANCIERO records as "fin:N:FIELD", other tables' records as "{T}:N:FIELD" and
 * the response as "rsp:code" and "rsp:userMessage".
 */
public class DetailParser extends Parser {

	private static final Map<String, PropertyDescriptor> HEADER = new LinkedHashMap<String, PropertyDescriptor>();

	static {
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(Detail.class).getPropertyDescriptors()) {
				Class<?> type = pd.getPropertyType();
				// Only properties that have a setter and are String or Integer are kept, so
				// serialize can write each one back. Everything else goes through the prefixes.
				if (pd.getWriteMethod() != null && (type == String.class || type == Integer.class)) {
					HEADER.put(pd.getName(), pd);
				}
			}
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public DetailParser() throws Exception {
		// The structure named "Detail" must exist, or fillFields throws UCI-001.
		setStructure("Detail");
		fillFields();
	}

	@Override
	public void parse(Serializable pMessage) throws Exception {
		Detail det = (Detail) pMessage;
		for (PropertyDescriptor pd : HEADER.values()) {
			Object value = pd.getReadMethod().invoke(det);
			// A null header attribute gets no entry, so serialize leaves that property unset.
			if (value != null) {
				setFieldValue(pd.getName(), value);
			}
		}
		for (Field field : det.getFields()) {
			setFieldValue("ctl:" + field.getName(), field.getValue());
		}
		for (Table table : det.getTables()) {
			// Field VALOR of record 1 in FINANCIERO becomes "fin:1:VALOR"; the same field of
			// record 2 in table T becomes "{T}:2:VALOR".
			String prefix = table.getName().equals("FINANCIERO") ? "fin:" : "{" + table.getName() + "}:";
			for (Record record : table.getRecords()) {
				for (Field field : record.getFields()) {
					setFieldValue(prefix + record.getNumber() + ":" + field.getName(), field.getValue());
				}
			}
		}
		if (det.getResponse() != null) {
			setFieldValue("rsp:code", det.getResponse().getCode());
			setFieldValue("rsp:userMessage", det.getResponse().getUserMessage());
		}
	}

	/**
	 * Builds a new Detail from the values; names of no known kind are left out.
	 */
	@Override
	public Serializable serialize() throws Exception {
		Detail det = new Detail();
		Map<String, Table> tables = new LinkedHashMap<String, Table>();
		Map<String, Record> records = new LinkedHashMap<String, Record>();
		String code = null;
		String userMessage = null;
		boolean response = false;
		for (String name : getFieldValueKeys()) {
			Object value = getFieldValue(name);
			PropertyDescriptor pd = HEADER.get(name);
			if (pd != null) {
				// BeanManager converts the stored value to the property's type, so a text value
				// read from a file can fill an Integer property.
				pd.getWriteMethod().invoke(det, BeanManager.convertObject(value, pd.getPropertyType()));
			} else if (name.startsWith("ctl:")) {
				det.getFields().add(new Field(name.substring(4), text(value)));
			} else if (name.equals("rsp:code")) {
				code = text(value);
				response = true;
			} else if (name.equals("rsp:userMessage")) {
				userMessage = text(value);
				response = true;
			} else if (name.startsWith("fin:") || name.startsWith("{")) {
				// The limit of 3 keeps any further colons inside the field name. A name such as
				// "fin:1" has only two parts and is skipped.
				String[] parts = name.split(":", 3);
				if (parts.length < 3) {
					continue;
				}
				// "{T}" loses its first and last characters to give the table name T.
				String tableName = parts[0].equals("fin") ? "FINANCIERO" : parts[0].substring(1, parts[0].length() - 1);
				Table table = tables.get(tableName);
				if (table == null) {
					table = new Table(tableName);
					tables.put(tableName, table);
					det.getTables().add(table);
				}
				// Records are keyed by table and number, so fields named "fin:1:A" and "fin:1:B"
				// land in one record.
				Record record = records.get(tableName + ":" + parts[1]);
				if (record == null) {
					// The record part must be a number, or Integer.parseInt throws.
					record = new Record(Integer.parseInt(parts[1]));
					records.put(tableName + ":" + parts[1], record);
					table.getRecords().add(record);
				}
				record.getFields().add(new Field(parts[2], text(value)));
			}
		}
		// Either rsp name alone creates the response; the other part stays null.
		if (response) {
			det.setResponse(new GeneralResponse(code));
			det.getResponse().setUserMessage(userMessage);
		}
		for (Table table : det.getTables()) {
			// Records are sorted by number, so "fin:2" set before "fin:1" still comes out as 1
			// then 2. Fields inside a record keep the order they were set.
			table.getRecords().sort(Comparator.comparingInt(Record::getNumber));
		}
		return det;
	}

	private String text(Object pValue) throws Exception {
		return (String) BeanManager.convertObject(pValue, String.class);
	}

	@Override
	public String print() throws Exception {
		return printValues();
	}
}
