/*
 * Resolves the plaza code for a transaction. The WEB channel always gets 150. Other channels look
 * up CCODIGOPLAZA through a native Hibernate query that joins the origin office and branch to
 * their transit route.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.Helper;
import com.torravio.common.exception.TorravioException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

import org.hibernate.SQLQuery;
import org.hibernate.ScrollableResults;
import org.hibernate.Session;

public class SetPlaza extends FieldMapping {

	/**
	 * Joins TOFICINASSUCURSAL to TRUTATRANSITO on RUTATRANSITO, filtered by the named parameters
	 * coficina and csucursal bound in map.
	 */
	private static final String SQL_PLAZA = ""
			+ "select B.CCODIGOPLAZA"
			+ " from TOFICINASSUCURSAL A,"
			+ " TRUTATRANSITO B"
			+ " where B.RUTATRANSITO = A.RUTATRANSITO"
			+ " and A.COFICINA = :coficina"
			+ " and A.CSUCURSAL = :csucursal ";

	@Override
    public Object map(Map<String, Object> pValue) throws Exception {
		Integer _plaza = 0;
		String canal = (String) this.origin.getFieldValue("channel");

		if(canal.compareTo("WEB")== 0){

			return 150;

		}
		else{
			Session s = Helper.getSession();
			SQLQuery sql = s.createSQLQuery(SQL_PLAZA);
			
			String coficina = (String) this.origin.getFieldValue("originoffice");
			String csucursal = (String) this.origin.getFieldValue("originbranch");

			sql.setString("coficina", coficina);
			sql.setString("csucursal", csucursal);
			ScrollableResults scroll = sql.scroll();

			if (scroll == null)
				throw new TorravioException("", ""); 
			// Only the first row is read; when no row matches, the result stays 0.
			if (scroll.next())
				_plaza = (Integer) scroll.get(0);

			return _plaza;
		}
	}
}
