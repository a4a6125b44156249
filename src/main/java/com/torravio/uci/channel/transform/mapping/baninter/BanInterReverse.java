/*
 * Decides from the message type in the first map value whether the message is a reversal and sets
 * reverse, messageid and messageidreverse on the destination. TR is normal, XR a reversal, and FR
 * follows the sign inside TRANSACTION-CODE.
 */
package com.torravio.uci.channel.transform.mapping.baninter;

import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.Map;

public class BanInterReverse extends FieldMapping {
	
	public Object map(Map<String, Object> pValue)
			throws Exception {
		if (pValue != null) {
			String reverse = pValue.values().iterator().next().toString();
			if ( reverse.compareTo("TR") == 0 )
			{	//Transaccion normal
				setReverse(false);
			} else if ( reverse.compareTo("FR") == 0 ) {
				//El signo del codigo de transaccion indica si es reverso
				String code = (String)origin.getFieldValue("TRANSACTION-CODE");
				// indexOf > 0 ignores a sign in the first position; a code with neither sign, or
				// any other message type, writes no reverse fields.
				if ( code.indexOf("+") > 0 ) {
					setReverse(false);
				} else if ( code.indexOf("-") > 0 ) {
					setReverse(true);
				}
			} else if ( reverse.compareTo("XR") == 0 ) {
				//Reverso
				setReverse(true);
			}
		}
		return "";
	}

	/**
	 * Sets the reverse fields of the destiny from the origin message.
	 * 
	 * @param isReverse Whether the message is a reverse.
	 */
	private void setReverse(boolean isReverse) throws Exception {
		if ( isReverse ) {
			String reverse = (String)origin.getFieldValue("REVERSAL-INDICATOR");
			// Same identifier BanInterMessage returns; messageid becomes this identifier followed
			// by "-".
			String message = "BNT"+origin.getFieldValue("SOURCE-DATE")+origin.getFieldValue("SOURCE-TERMINAL-NUMBER")+origin.getFieldValue("SOURCE-SEQUENCE-NUMBER")+origin.getFieldValue("MESSAGE-SEQUENCE-NUMBER");
			String code = message + "-";
			
			if (reverse.compareTo("5") == 0){
				//Analizamos si el reverso trae un monto final
				String amount = (String)origin.getFieldValue("FINAL-AMOUNT");
				
				// A reversal with indicator 5 and a final amount that is neither blank nor
				// eighteen zeros is kept as reverse "0" and linked to the original through
				// ctl:IDTRANSACCIONORIGINAL, matching BanInterFinancial posting FINAL-AMOUNT for
				// that indicator.
				if ( amount.trim().compareTo("") != 0 && amount.compareTo("000000000000000000") != 0)  {
					destiny.setFieldValue("reverse", "0");
					destiny.setFieldValue("messageidreverse", "");
					destiny.setFieldValue("ctl:{CAMPO}", "ctl:IDTRANSACCIONORIGINAL", message);
					destiny.setFieldValue("messageid", code);
				} else {
					destiny.setFieldValue("reverse", "1");
					destiny.setFieldValue("messageidreverse", message);
					destiny.setFieldValue("messageid", code);
				}
			} else {
				destiny.setFieldValue("reverse", "1");
				destiny.setFieldValue("messageidreverse", message);	
				destiny.setFieldValue("messageid", code);
			}
			
		} else {
			// The non-reversal case leaves messageid as it is.
			destiny.setFieldValue("reverse", "0");
			destiny.setFieldValue("messageidreverse", "");
		}
		
	}


}
