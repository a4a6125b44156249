package com.torravio.common.properties;

import com.torravio.uci.common.Parameters;

import java.util.Properties;

/**
 * Layout of the printed receipts and bank books, read once from receive.properties on the
 * classpath.
 */
public final class ReceiveProperties {

	private static ReceiveProperties instance;

	private final Properties properties = Parameters.load("receive.properties");

	private ReceiveProperties() {
	}

	public static synchronized ReceiveProperties getInstance() {
		if (instance == null) {
			instance = new ReceiveProperties();
		}
		return instance;
	}

	/**
	 * The value of pKey, or null.
	 */
	public String getValue(String pKey) {
		return properties.getProperty(pKey);
	}

	/**
	 * The value of pKey as an int.
	 */
	public int getIntValue(String pKey) {
		return Integer.parseInt(getValue(pKey).trim());
	}

}
