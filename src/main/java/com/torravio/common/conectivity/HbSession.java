package com.torravio.common.conectivity;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the Hibernate SessionFactory once (hibernate.cfg.xml, hibernate.properties and System
 * properties) and opens sessions on it.
 */
public final class HbSession {

	private static HbSession instance;

	private final SessionFactory sessionFactory;

	private HbSession() {
		sessionFactory = new Configuration().configure().buildSessionFactory();
	}

	public static synchronized HbSession getInstance() {
		if (instance == null) {
			instance = new HbSession();
		}
		return instance;
	}

	/**
	 * Opens a new session.
	 */
	public Session getSession() {
		return sessionFactory.openSession();
	}

}
