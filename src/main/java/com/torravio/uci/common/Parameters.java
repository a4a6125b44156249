package com.torravio.uci.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Settings of the UCI, read once from uci.properties on the classpath.
 */
public final class Parameters {

	private static Parameters instance;

	private final Properties properties = load("uci.properties");

	private Parameters() {
	}

	/**
	 * Reads the properties file pResource from the root of the classpath.
	 */
	public static Properties load(String pResource) {
		Properties properties = new Properties();
		try (InputStream in = Parameters.class.getResourceAsStream("/" + pResource)) {
			if (in == null) {
				throw new IOException(pResource + " is not on the classpath");
			}
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return properties;
	}

	public static synchronized Parameters getInstance() {
		if (instance == null) {
			instance = new Parameters();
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
	 * True when the value of pKey is "true" (any case).
	 */
	public boolean getBooleanValue(String pKey) {
		return Boolean.parseBoolean(getValue(pKey));
	}

}
