package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.common.ApplicationDates;
import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.gene.Terminal;
import com.torravio.hb.persistence.uci.Tbranchtrampromapping;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

/**
 * Permite obtener las configuraciones de la tabla de mapeo
 */
public class TramproBranchMapper extends FieldMapping {

	@SuppressWarnings("unchecked")
	public Object map(Map<String, Object> pParameters) throws Exception {
		// Exactly one parameter is expected; "originoffice" is read from it.
		if (pParameters == null || pParameters.size() != 1 ) {
			throw new UCIException("M100","Se requiere el numero de la Oficina");
		}
		Integer cia = null;
		Integer oficina = null;
		try {
			// A missing or non-numeric "originoffice" falls back to the terminal row for the origin's
			// ipaddress with the default expiry date. That row supplies both office and company.
			oficina = Integer.parseInt(""+pParameters.get("originoffice"));
			cia = (Integer)this.origin.getFieldValue("company");
		} catch (Exception e) {
			String hql = "from com.torravio.hb.persistence.gene.Terminal t where t.pk.fhasta=:fhasta and t.ipaddress=:ip";
			UtilHB util = new UtilHB(hql);
			util.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
			util.setString("ip", ""+this.origin.getFieldValue("ipaddress"));		
			Terminal ter = (Terminal)util.getObject();
			if (ter == null) {
				throw new UCIException("M100","Se requiere el numero de la Oficina");
			}
			oficina=ter.getCoficina();
			cia=ter.getCpersona_compania();
		}
		
		String hql = "from com.torravio.hb.persistence.uci.Tbranchtrampromapping p where p.pk.cpersona_compania=:cia and p.pk.coficina=:off";
		UtilHB util = new UtilHB(hql);
		// cia is the Detail's company, or the terminal's on the terminal path.
		util.setInteger("cia", cia);
		util.setInteger("off", oficina);
		Tbranchtrampromapping bm =(Tbranchtrampromapping)util.getObject();
		// No mapping row gives branch "000".
		if(bm == null){
			return "000";
		}
		return bm.getPk().getSucursal();
	}

}
