/*
 * Builds certificate text from the host's O-certif fields, with "|" ending each line. The lines
 * are: title, date, time and terminal; the value; mode and transaction description; a line of
 * sequence and code fields; and the customer field, which has no closing "|". The description is
 * looked up by TPR and the trimmed mnemonic, and the mnemonic itself is used when no description
 * is found.
 */
package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.helper.FormatDates;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransaction;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransactionKey;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Date;
import java.util.Map;

public class TramproDocument extends FieldTransform {
	private static final String TRAMPO="TPR";

	public Object transform(Map<String, Object> pParameters) throws Exception {
		
		    // The title and date are joined with no separator, and the time brings only its
		    // leading tab. Every field read through toString must be present, or a
		    // NullPointerException ends the transform.
		    String title = "ENTIDAD DEMO";
   		    String date = origin.getFieldValue("O-certif-DATE").toString();
   		    Date fecha=ApplicationDates.getInstance().getDataBaseDate();
   		    // The time is taken from ApplicationDates' database date and formatted with
   		    // FormatDates' time format.
   		    String time="\t"+FormatDates.getInstance().getTimeFormat().format(fecha);
   		    String terminal= origin.getFieldValue("i-msg-terminal").toString();
			String line1=title+date+time+"  "+terminal+"|";
			String amount ="\t\t  VALOR: "+origin.getFieldValue("O-certif-VALOR").toString()+"|";
			String mode ="MODO: "+origin.getFieldValue("O-certif-RV").toString()+"   ";
			String nemonic=origin.getFieldValue("O-certif-NEMONICO").toString().trim();
			TExternalDescriptionTransactionKey  trampro = new TExternalDescriptionTransactionKey(TRAMPO, nemonic);
	        TExternalDescriptionTransaction description = Helper.getSession()
	                .get(TExternalDescriptionTransaction.class, trampro);
	        String transaction = description == null ? nemonic : description.getDescripcion();
			String line2=mode+transaction+"|";
			// The compile stamp, program and terminal sequence run together. The system sequence,
			// terminal, teller and transaction code then each follow a "*".
			String message= origin.getFieldValue("o-certif-when-compiled").toString()+
			                origin.getFieldValue("o-certif-Prog").toString()+
			                origin.getFieldValue("O-certif-TRMNL-SEQ-NO").toString()+
							"*"+origin.getFieldValue("O-certif-SYS-SEQ-NO").toString()+
							"*"+origin.getFieldValue("O-certif-TRMNL-NO").toString()+
							"*"+origin.getFieldValue("O-certif-TELLER-NO").toString()+
							"*"+origin.getFieldValue("O-certif-TRN-CODE").toString()+"|";
			String customer = origin.getFieldValue("O-CERTIF-CLI").toString();
		return line1+amount+line2+message+customer;
	}
 
}
