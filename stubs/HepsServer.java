/*
 * Stand-in for HEPS, the PIN-block server. The real server sits in front of a
 * security module that no machine here has; this one computes the ISO 9564 format-0 PIN block in
 * clear (no key) and answers the SOAP calls of SoapClient:
 *   getHomePinBlock(card, pin)        -> the PIN block (16 hex digits)
 *   getOfficePinBlock(ruc, card, pin) -> card;pinblock
 * A PIN that is not 4 to 12 digits, or a card that is not 13 to 19 digits, gets a blank answer.
 * Start: java stubs/HepsServer.java 8099 (uci.properties' heps.url.service is http://localhost:8099/heps).
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HepsServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		start(port);
		System.out.println("HEPS stand-in listening on http://localhost:" + port + "/heps");
	}

	/**
	 * Starts the stand-in on pPort, path /heps.
	 */
	public static HttpServer start(int pPort) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(pPort), 0);
		server.createContext("/heps", HepsServer::answer);
		server.start();
		return server;
	}

	private static void answer(HttpExchange pExchange) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document doc = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(pExchange.getRequestBody().readAllBytes()));
			Element call = firstElement(doc.getElementsByTagNameNS("*", "Body").item(0));
			String method = call.getLocalName();
			String card = text(call, "card");
			String block = pinBlock(card, text(call, "pin"));
			String result;
			if (method.equals("getHomePinBlock")) {
				result = block;
			} else if (method.equals("getOfficePinBlock")) {
				result = block.isEmpty() ? "" : card.trim() + ";" + block;
			} else {
				throw new IllegalArgumentException("unknown method " + method);
			}
			body = "<ns:" + method + "Response xmlns:ns=\"" + call.getNamespaceURI() + "\"><return>" + result
					+ "</return></ns:" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + e.getClass().getSimpleName()
					+ "</faultstring></soapenv:Fault>";
		}
		byte[] answer = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		pExchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		pExchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = pExchange.getResponseBody()) {
			out.write(answer);
		}
	}

	/**
	 * ISO 9564 format 0: (0, PIN length, PIN, F padding) XOR (0000, the 12 rightmost digits of the
	 * card without its check digit); "" for a PIN or card that does not qualify.
	 */
	static String pinBlock(String pCard, String pPin) {
		String card = pCard == null ? "" : pCard.trim();
		if (pPin == null || !pPin.matches("\\d{4,12}") || !card.matches("\\d{13,19}")) {
			return "";
		}
		String pin = Integer.toHexString(pPin.length()) + pPin;
		pin = ("0" + pin + "FFFFFFFFFFFFFFFF").substring(0, 16);
		String pan = "0000" + card.substring(card.length() - 13, card.length() - 1);
		StringBuilder block = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			block.append(Integer.toHexString(Character.digit(pin.charAt(i), 16) ^ Character.digit(pan.charAt(i), 16)));
		}
		return block.toString().toUpperCase();
	}

	private static Element firstElement(Node pNode) {
		for (Node child = pNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				return (Element) child;
			}
		}
		throw new IllegalArgumentException("empty SOAP body");
	}

	private static String text(Element pCall, String pName) {
		NodeList nodes = pCall.getElementsByTagNameNS("*", pName);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}
}
