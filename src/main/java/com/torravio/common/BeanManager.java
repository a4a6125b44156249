package com.torravio.common;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts values between the types the parsers and the beans use.
 */
public final class BeanManager {

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	private BeanManager() {
	}

	/**
	 * Converts pValue to pClass: null stays null, a value of that type is returned as is, any
	 * other goes through its text to String, Integer, BigDecimal or a date (yyyy-MM-dd).
	 */
	public static Object convertObject(Object pValue, Class<?> pClass) throws Exception {
		if (pValue == null || pClass.isInstance(pValue)) {
			return pValue;
		}
		String text = pValue instanceof BigDecimal ? ((BigDecimal) pValue).toPlainString() : pValue.toString();
		if (pClass == String.class) {
			return text;
		}
		if (pClass == Integer.class) {
			return Integer.valueOf(text.trim());
		}
		if (pClass == BigDecimal.class) {
			return new BigDecimal(text.trim());
		}
		if (pClass == Date.class) {
			return new SimpleDateFormat(DATE_FORMAT).parse(text.trim());
		}
		if (pClass == java.sql.Date.class) {
			Date date = pValue instanceof Date ? (Date) pValue : new SimpleDateFormat(DATE_FORMAT).parse(text.trim());
			return new java.sql.Date(date.getTime());
		}
		throw new IllegalArgumentException("Cannot convert " + pValue.getClass().getName() + " to " + pClass.getName());
	}

}
