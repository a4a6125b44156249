package com.torravio.uci.client;

import java.util.logging.Logger;

/**
 * Log of the UCI through java.util.logging (its console handler writes to standard error).
 */
public final class UCILogger {

	private static final UCILogger INSTANCE = new UCILogger();

	private final Logger logger = Logger.getLogger("com.torravio.uci");

	private UCILogger() {
	}

	public static UCILogger getInstance() {
		return INSTANCE;
	}

	public void debug(String pMessage) {
		logger.fine(pMessage);
	}

	public void info(String pMessage) {
		logger.info(pMessage);
	}

	public void severe(String pMessage) {
		logger.severe(pMessage);
	}

}
