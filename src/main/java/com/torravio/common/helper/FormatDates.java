package com.torravio.common.helper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formats shared by the channels.
 */
public final class FormatDates {

	private static final FormatDates INSTANCE = new FormatDates();

	private FormatDates() {
	}

	public static FormatDates getInstance() {
		return INSTANCE;
	}

	/**
	 * A new format for the time of day, HH:mm:ss (SimpleDateFormat is not thread safe).
	 */
	public SimpleDateFormat getTimeFormat() {
		return new SimpleDateFormat("HH:mm:ss");
	}

	/**
	 * The partition of a date, yyyyMM.
	 */
	public static String formatFPartition(Date pDate) {
		return new SimpleDateFormat("yyyyMM").format(pDate);
	}

}
