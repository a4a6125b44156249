package com.torravio.common;

import java.io.Serializable;

import org.hibernate.Session;

/**
 * Holds the current database session and reads through it.
 */
public final class Helper {

	private static Session session;

	private Helper() {
	}

	public static Session getSession() {
		return session;
	}

	public static void setSession(Session pSession) {
		session = pSession;
	}

	/**
	 * The row of pClass with the key pKey, or null.
	 */
	public static Object getBean(Class<?> pClass, Serializable pKey) {
		return getSession().get(pClass, pKey);
	}

	/**
	 * The next value of the database sequence pSequence.
	 */
	public static Integer nextValue(String pSequence) {
		return ((Number) getSession().createNativeQuery("SELECT NEXT VALUE FOR " + pSequence).uniqueResult()).intValue();
	}

}
