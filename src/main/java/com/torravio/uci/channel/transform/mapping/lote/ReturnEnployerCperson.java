/*
 * Resolves a company identification number to its cpersona key in Tperson, and fails with UCI010
 * when no person is found.
 */
package com.torravio.uci.channel.transform.mapping.lote;

import com.torravio.common.ApplicationDates;
import com.torravio.common.hb.UtilHB;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Devuleve el numero de empresa es decir el cper de tpersona
 */
public class ReturnEnployerCperson extends FieldMapping{

	/**
	 * Only rows whose fhasta equals ApplicationDates.getDefaultExpiryTimestamp() are considered.
	 */
	private static final String HQL_CPERSONAJURODICA="SELECT tp.pk.cpersona FROM com.torravio.hb.persistence.person.Tperson tp "
					+"WHERE tp.pk.fhasta = :fhasta "
					+"AND tp.identificacion = :identificacion";
	
	@Override
	public Object map(Map<String, Object> value) throws Exception {
		// The identification is taken from the map's first value, whatever its key.
		String ruc = (String)value.values().iterator().next();
		
		UtilHB utilHB = new UtilHB(HQL_CPERSONAJURODICA);
		utilHB.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
		utilHB.setString("identificacion", ruc);
		
		Integer cpersona = (Integer) utilHB.getObject();
		
		// A missing person stops the mapping with an exception instead of returning null.
		if (cpersona == null){
			throw new UCIException("UCI010", "Ruc Nº "+ruc+" no exixte en tabla TPERSONA");
		}
		return cpersona;
	}

}
