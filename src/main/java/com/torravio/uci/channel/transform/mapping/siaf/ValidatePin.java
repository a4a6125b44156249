/*
 * Validates a card PIN through the home PIN-block SOAP service. transform decrypts ctl:PIN,
 * decodes it with getRealPassword and configures the client from the heps parameters. It returns
 * the card, right-padded with spaces to 19 characters, followed by the service result, and a blank
 * result raises UCI077.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.crypto.Decrypt;
import com.torravio.uci.common.Parameters;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldTransform;
import com.torravio.uci.webservice.client.SoapClient;

import java.util.Map;


public class ValidatePin extends FieldTransform {

	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {

		String card = (String) parameters.values().iterator().next();
		String pin = (String) this.origin.getFieldValue("ctl:PIN");
		Decrypt de=new Decrypt();
		pin= getRealPassword( de.decrypt(pin));
		
		SoapClient soapClient = new SoapClient();
		String urlService = Parameters.getInstance().getValue("heps.url.service");
		String nameSpace = Parameters.getInstance().getValue("heps.name.space");
		String soapAction = Parameters.getInstance().getValue("heps.soap.home");
		
		soapClient.setUrlService(urlService);
		soapClient.setNameSpace(nameSpace);
		soapClient.setSoapAction(soapAction);
		
		String result = soapClient.getHomePinBlock(card, pin);
		
		if (result.trim().equals(""))
			throw new UCIException("UCI077", "ERROR EN EL COMPONENTE DE VALIDACION");
		
		// The padding keeps the card field at a fixed width of 19; longer card numbers are left
		// unchanged.
		while (card.length() < 19)
			card += " ";
		
		return card + result;

	}
	
	// The first ten characters form a lookup table; each following digit is an index into it
	public static  String getRealPassword(String sequence) throws Exception {
		 String password="";
		 String sec=sequence.substring(0,10);	
		 String fake=sequence.substring(10);
		 // Each character after the tenth must be a single digit that selects from the table, so
		 // "9876543210" followed by "45" yields "54".
		 for (int i=0;i<fake.length();i++)
			 password+=sec.charAt(Integer.valueOf(String.valueOf(fake.charAt(i)))) ;
		 return password;
	}
}
