package com.torravio.uci.channel.transform.mapping.austro;

import com.torravio.common.BeanManager;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Translates the digit of ID Type with literal words in torraVio words.
 * Mapping for Document type is: 
 * C: CED - Cedula  
 * R: RUC - RUC
 *
 */
public class IdTypeTransform extends FieldTransform
{

	/**
	 * Translates the digit of ID Type with literal words in torraVio words.
	 *
	 * @param pParameters Parameters to transform -> The field to be transformed.
	 * @return Returns the transformed ID type, or the original value if it has no mapping.
	 */
	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {
		
       Object val = pParameters.values().iterator().next();
       // The comparison uses the String form and is case-sensitive. A null conversion, or any code
       // other than "C" or "R", returns the original object unchanged rather than its String form.
       String sVal = (String) BeanManager.convertObject(val, String.class);
       if (sVal == null) {
       	return val;
       } else if (sVal.compareTo("C") == 0) {
       	return "CED";
       } else if (sVal.compareTo("R") == 0) {
       	return "RUC";
       }
       return val;

	}
}
