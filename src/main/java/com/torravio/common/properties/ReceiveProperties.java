package com.torravio.common.properties;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Layout of the printed receipts and bank books, read once from receive.properties on the
 * classpath.
 */
public final class ReceiveProperties {

	private static ReceiveProperties instance;

	private final Properties properties = new Properties();

	private ReceiveProperties() {
		try (InputStream in = ReceiveProperties.class.getResourceAsStream("/receive.properties")) {
			if (in == null) {
				throw new IOException("receive.properties is not on the classpath");
			}
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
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
