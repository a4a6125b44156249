/*
 * Builds a card-plus-PIN-block string for login. transform decodes the password field with Decrypt
 * and getRealPassword. getCard then calls the home PIN-block service when ctl:RUC is absent, or
 * the office service with the RUC otherwise, using endpoint settings from Parameters. The card is
 * right-padded with spaces to 19 characters before the service result is appended.
 */
package com.torravio.uci.channel.transform.mapping.siaf;

import com.torravio.common.crypto.Decrypt;
import com.torravio.uci.common.Parameters;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldTransform;
import com.torravio.uci.webservice.client.SoapClient;

import java.util.Map;


public class LoginHB extends FieldTransform {

	@Override
    public Object transform(Map<String, Object> parameters) throws Exception {

		String card = (String) parameters.values().iterator().next();
		String pin = (String) this.origin.getFieldValue("password");
		Decrypt de = new Decrypt();
		pin = getRealPassword(de.decrypt(pin));

		String ruc = (String) this.origin.getFieldValue("ctl:RUC");

		String result = this.getCard(ruc, card, pin);

		if (ruc == null) {
			while (card.length() < 19)
				card += " ";
			return card + result;
		}

		// An office response holds two fields separated by ";". The first replaces the card number
		// and the second is appended after padding.
		String[] data = result.split(";");
		card = data[0];
		while (card.length() < 19)
			card += " ";
		return card + data[1];
	}

	private String getCard(String ruc, String card, String pin) throws Exception {
		Parameters param = Parameters.getInstance();
		String urlservice = param.getValue("heps.url.service");
		String namespace = param.getValue("heps.name.space");
		String soaphome = param.getValue("heps.soap.home");
		String soapoffice = param.getValue("heps.soap.office");
		SoapClient soapClient = new SoapClient();
		soapClient.setUrlService(urlservice);
		soapClient.setNameSpace(namespace);
		String result = "";

		if (ruc == null) {
			soapClient.setSoapAction(soaphome);
			result = soapClient.getHomePinBlock(card, pin);
		} else {
			soapClient.setSoapAction(soapoffice);
			result = soapClient.getOfficePinBlock(ruc, card, pin);
		}

		// A null or blank response raises UCI077, so transform never pads an empty result.
		if (result == null || result.trim().compareTo("") == 0)
			throw new UCIException("UCI077", "ERROR EN EL COMPONENTE DE VALIDACION");
		else
			return result;
	}

	// The first ten characters form a lookup table; each following digit is an index into it
	public static String getRealPassword(String sequence) throws Exception {
		String password = "";
		String sec = sequence.substring(0, 10);
		String fake = sequence.substring(10);
		// Example: "9876543210012" uses the table "9876543210" and indexes 0, 1 and 2 to give
		// "987". A non-digit index throws NumberFormatException, and input shorter than ten
		// characters throws StringIndexOutOfBoundsException.
		for (int i = 0; i < fake.length(); i++)
			password += sec.charAt(Integer.valueOf(String.valueOf(fake.charAt(i))));
		return password;
	}
}
