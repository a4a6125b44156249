package com.torravio.common.hb;

import java.util.Date;
import java.util.List;

import org.hibernate.query.Query;
import org.hibernate.type.StandardBasicTypes;

import com.torravio.common.Helper;

/**
 * An HQL query on the current session, with named parameters.
 */
public class UtilHB {

	private final Query<?> query;

	public UtilHB(String pHql) {
		query = Helper.getSession().createQuery(pHql);
	}

	public void setString(String pName, String pValue) {
		query.setParameter(pName, pValue, StandardBasicTypes.STRING);
	}

	public void setInteger(String pName, Integer pValue) {
		query.setParameter(pName, pValue, StandardBasicTypes.INTEGER);
	}

	public void setTimestamp(String pName, Date pValue) {
		query.setParameter(pName, pValue, StandardBasicTypes.TIMESTAMP);
	}

	/**
	 * The first row, or null when there is none.
	 */
	public Object getObject() {
		query.setMaxResults(1);
		List<?> rows = query.list();
		return rows.isEmpty() ? null : rows.get(0);
	}

}
