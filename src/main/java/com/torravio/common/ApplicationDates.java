package com.torravio.common;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Dates of the application: the database clock and the default expiry of current rows.
 */
public final class ApplicationDates {

	private static final ApplicationDates INSTANCE = new ApplicationDates();

	private ApplicationDates() {
	}

	public static ApplicationDates getInstance() {
		return INSTANCE;
	}

	/**
	 * The database date; it keeps the time of day.
	 */
	public Date getDataBaseDate() {
		return new Date(getDataBaseTimestamp().getTime());
	}

	/**
	 * The database timestamp (LOCALTIMESTAMP).
	 */
	public Timestamp getDataBaseTimestamp() {
		return (Timestamp) Helper.getSession().createNativeQuery("SELECT LOCALTIMESTAMP").uniqueResult();
	}

	/**
	 * The fhasta of current rows, 2999-12-31 00:00:00.
	 */
	public static Timestamp getDefaultExpiryTimestamp() {
		return Timestamp.valueOf("2999-12-31 00:00:00");
	}

}
