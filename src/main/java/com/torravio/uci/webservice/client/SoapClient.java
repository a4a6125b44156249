/*
 * Calls a SOAP 1.1 service over HttpURLConnection. The setters give the URL, namespace and
 * SOAPAction and must be called before any lookup. Each public method builds its child elements
 * with escaped text and passes the operation name to call. call posts the envelope and gives the
 * answer bytes to returnText, which reads the first return element.
 */
package com.torravio.uci.webservice.client;

import com.torravio.common.helper.XMLParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/**
 * SOAP 1.1 client of HEPS, the PIN-block server.
 */
public class SoapClient {

	private String urlService;
	private String nameSpace;
	private String soapAction;

	public void setUrlService(String pUrlService) {
		urlService = pUrlService;
	}

	public void setNameSpace(String pNameSpace) {
		nameSpace = pNameSpace;
	}

	public void setSoapAction(String pSoapAction) {
		soapAction = pSoapAction;
	}

	/**
	 * The PIN block of a home-banking card; "" when the answer has none.
	 */
	public String getHomePinBlock(String pCard, String pPin) throws Exception {
		// The body carries two children in this order: card, then pin.
		return call("getHomePinBlock", element("card", pCard) + element("pin", pPin));
	}

	/**
	 * The card and PIN block of an office-banking card; "" when the answer has none.
	 */
	public String getOfficePinBlock(String pRuc, String pCard, String pPin) throws Exception {
		// The children go in the order ruc, card, pin.
		return call("getOfficePinBlock", element("ruc", pRuc) + element("card", pCard) + element("pin", pPin));
	}

	/**
	 * Posts the envelope whose body element is pMethod in the namespace and returns the text of
	 * the answer's first return element.
	 */
	private String call(String pMethod, String pChildren) throws Exception {
		String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soapenv:Body><ns:" + pMethod + " xmlns:ns=\"" + XMLParser.escape(nameSpace) + "\">" + pChildren
				+ "</ns:" + pMethod + "></soapenv:Body></soapenv:Envelope>";
		byte[] request = envelope.getBytes(StandardCharsets.UTF_8);

		HttpURLConnection connection = (HttpURLConnection) new URL(urlService).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// SOAP 1.1 sends the action quoted; a null action is sent as "".
			connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			// The length is the count of UTF-8 bytes, not characters, so the body is streamed with
			// an exact Content-Length.
			connection.setFixedLengthStreamingMode(request.length);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(request);
			}
			byte[] answer;
			// For a status of 400 or more the error stream is read, so a fault body is still
			// parsed. A null error stream gives an empty answer and so "".
			try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
					: connection.getErrorStream()) {
				answer = in == null ? new byte[0] : in.readAllBytes();
			}
			return returnText(answer);
		} finally {
			// The connection is disconnected on both success and failure.
			connection.disconnect();
		}
	}

	private String returnText(byte[] pAnswer) throws Exception {
		// A blank answer gives "" instead of a parse error. Answer text that is not XML makes the
		// parser throw.
		if (new String(pAnswer, StandardCharsets.UTF_8).trim().isEmpty()) {
			return "";
		}
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets the "*" wildcard match a return element under any prefix.
		factory.setNamespaceAware(true);
		NodeList nodes = factory.newDocumentBuilder().parse(new ByteArrayInputStream(pAnswer))
				.getElementsByTagNameNS("*", "return");
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}

	private static String element(String pName, String pValue) {
		return "<" + pName + ">" + XMLParser.escape(pValue) + "</" + pName + ">";
	}

}
