/*
 * Adds the VALOR amounts of financial entries 1, 3, 5 and 7, treating an absent one as zero. The
 * sum is returned in hundredths through TramproBigDecimal.
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TramproCalculoTotal extends FieldTransform {

	@SuppressWarnings("unchecked")
	public Object transform(Map<String, Object> pValue) throws Exception {
		if (pValue == null) {
			throw new UCIException("M100", "Se requiere los valores del depósito en efectivo y/o en cheque");
			}
		String cash=null;
		String check=null;
		String check1=null;
		String check2=null;
		BigDecimal total=null;
		// If a NullPointerException occurs here, total stays null and the result is "0". A value
		// with commas throws NumberFormatException, because commas are stripped only after
		// summing.
		try {
		 if (this.origin.getFieldValue("fin:1:VALOR")==null)
			 cash="0";
		 else 
			 cash=this.origin.getFieldValue("fin:1:VALOR").toString();

		 if (this.origin.getFieldValue("fin:3:VALOR")==null)
			 check="0";
		 else 
			 check=this.origin.getFieldValue("fin:3:VALOR").toString();
		 if (this.origin.getFieldValue("fin:5:VALOR")==null)
			 check1="0";
		 else 
			 check1=this.origin.getFieldValue("fin:5:VALOR").toString();
		 if (this.origin.getFieldValue("fin:7:VALOR")==null)
			 check2="0";
		 else 
			 check2=this.origin.getFieldValue("fin:7:VALOR").toString();
			
		 BigDecimal checks  = new BigDecimal(""+check);
		 BigDecimal cash1   = new BigDecimal(""+cash);
		 BigDecimal checks1 = new BigDecimal(""+check1);
		 BigDecimal checks2 = new BigDecimal(""+check2);
		 total = cash1.add(checks).add(checks1).add(checks2);
		} catch (NullPointerException ex) {}

		TramproBigDecimal tbd = new TramproBigDecimal();
	    Map<String, Object> transform = new HashMap<String, Object>();
		// TramproBigDecimal reads the map's only value, whatever its key. For example, 100.50 in
		// cash plus 20 in check gives 120.50 and "12050".
		transform.put("fin:1:VALOR", total);
		return tbd.transform(transform);
	}

}
