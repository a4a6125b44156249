package com.torravio.common;

import java.util.UUID;

/**
 * Generator of unique identifiers.
 */
public final class Uid {

	private Uid() {
	}

	/**
	 * A new unique id: a random UUID without dashes (32 hex characters).
	 */
	public static String getString() {
		return UUID.randomUUID().toString().replace("-", "");
	}

}
