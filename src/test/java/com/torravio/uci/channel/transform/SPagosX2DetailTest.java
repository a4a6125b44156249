/*
 * Runs the SPagosX2Detail channel on ServiPagos XML. "transform" turns an afectacion, consulta or
 * reverso request file into a printed Detail. "reverse" takes an answer Detail plus the original
 * request file and builds an XML reply whose root and elements follow that request. A session is
 * set once before all tests, and variants are built by text replacement into temp files. Two tests
 * drive SPagosParserXML directly: registro elements are joined to their registroMetadata
 * definitions by tipo and campo id, and serialize writes every record back.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.uci.channel.transform.parser.spagos.SPagosParserXML;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.Runner;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SPagosX2Detail: ServiPagos XML requests (afectacion and consulta) to Details, and answer Details
 * to XML replies in the request's layout.
 */
class SPagosX2DetailTest {

	private static final String DIR = "samples/spagosx/";

	@BeforeAll
	static void session() throws Exception {
		Helper.setSession(HbSession.getInstance().getSession());
	}

	@Test
	void afectacionWithTwoRecordsBecomesPaymentDetail() throws Exception {
		String out = Runner.run("SPagosX2Detail", "transform", DIR + "afectacion.xml");
		// The key is the first line and equals the messageid.
		assertTrue(out.startsWith("key=SPX00012320261217101530\n"), out);
		// assertLines matches whole lines, so for example fin:1:VALOR=150.25 would not match a
		// line holding 150.250.
		assertLines(out, "channel=SPX", "company=2", "messageid=SPX00012320261217101530", "reverse=0",
				"subsystem=04", "transaction=2005", "version=01", "type=F", "originbranch=0", "originoffice=15",
				"accountingdate=2026-12-17", "ctl:CUENTA=4521789", "ctl:DESCRIPCION=SERVIPAGOS XML CAJ07 015 001",
				"ctl:CODIGOCLIENTE=784512", "ctl:CODIGOTRANSACCION=000123", "ctl:CUENTATRANSACCION=0010004521789",
				"fin:1:CUENTA=4521789", "fin:1:MONEDACUENTA=USD", "fin:1:VALOR=150.25", "fin:3:CODIGO=3",
				"fin:3:VALOR=80.00");
	}

	@Test
	void consultaBecomesDetailWithoutFinancialRecords() throws Exception {
		String out = Runner.run("SPagosX2Detail", "transform", DIR + "consulta.xml");
		assertTrue(out.startsWith("key=SPX00045720261217110205\n"), out);
		assertLines(out, "subsystem=04", "transaction=7310", "type=C", "reverse=0", "originoffice=15",
				"accountingdate=2026-12-17", "ctl:CUENTA=4521789", "ctl:DESCRIPCION=SERVIPAGOS XML CAJ07 015 001",
				"ctl:CODIGOCLIENTE=784512", "ctl:CODIGOCONSULTA=000457", "ctl:CONSULTA=7310");
		// A consulta produces type C and no financial records.
		assertFalse(out.contains("fin:"), out);
		// 7305 keeps its code with the notebook in the Cabecera record, and goes out as 7306 without it.
		String consulta = read("consulta.xml").replace(">7310<", ">7305<");
		assertLines(Runner.run("SPagosX2Detail", "transform", temp(consulta)), "transaction=7305");
		String noNotebook = consulta.replace("name=\"Numero Libreta\"", "name=\"Libreta\"");
		assertLines(Runner.run("SPagosX2Detail", "transform", temp(noNotebook)), "transaction=7306");
	}

	@Test
	void xrReversalReferencesTheRebuiltId() throws Exception {
		String out = Runner.run("SPagosX2Detail", "transform", DIR + "reverso.xml");
		// The reversal's id carries a trailing '-', messageidreverse holds the id without it, and
		// the transaction and amount stay those of the payment.
		assertTrue(out.startsWith("key=SPXXR20261217101530-\n"), out);
		assertLines(out, "reverse=1", "messageidreverse=SPXXR20261217101530", "messageid=SPXXR20261217101530-",
				"transaction=2005", "fin:1:VALOR=150.25");
	}

	@Test
	void frForwardedPaymentIsThePaymentTransaction() throws Exception {
		String forwarded = read("afectacion.xml").replace(">TR<", ">FR<");
		// The exact line "messageidreverse=" requires an empty value, unlike the XR reversal.
		assertLines(Runner.run("SPagosX2Detail", "transform", temp(forwarded)), "reverse=0", "messageidreverse=",
				"subsystem=04", "transaction=2005", "version=01", "type=F");
	}

	@Test
	void unknownAgencyAndCurrencyAreRefused() throws Exception {
		String request = read("afectacion.xml");
		// The replacements match ">015<" and ">1<", so only element text changes. The 015 inside
		// the description text is left alone.
		UCIException e = assertThrows(UCIException.class, () -> Runner.run("SPagosX2Detail", "transform",
				temp(request.replace(">015<", ">099<"))));
		assertEquals("SPX1000", e.getCode());
		e = assertThrows(UCIException.class, () -> Runner.run("SPagosX2Detail", "transform",
				temp(request.replace("<mon_codigo_moneda>1<", "<mon_codigo_moneda>9<"))));
		// An unknown agency gives SPX1000, and an unknown currency code gives SPX-001.
		assertEquals("SPX-001", e.getCode());
	}

	@Test
	void answer7310BecomesConsultaReplyWithCabeceraAndDetalle() throws Exception {
		// Arguments: the answer Detail first, then the request whose layout the reply copies.
		String out = Runner.run("SPagosX2Detail", "reverse", DIR + "respuesta-7310.detail", DIR + "consulta.xml");
		// The consulta request gives the RespuestaConsulta root. The con_ elements carry the
		// request's code and time (000457, 110205), and the date is in channelDate form.
		assertTrue(out.startsWith("key=SPX1\n<?xml version=\"1.0\" encoding=\"UTF-8\"?><RespuestaConsulta><Consulta>"
				+ "<con_codigo_consulta>000457</con_codigo_consulta><con_tipo_consulta>CO</con_tipo_consulta>"
				+ "<con_fecha_proceso>" + channelDate("2026-12-17") + "</con_fecha_proceso><con_hora>110205</con_hora>"
				+ "<res_codigo_respuesta>0</res_codigo_respuesta><res_mensaje_respuesta>TRANSACCION EXITOSA"
				+ "</res_mensaje_respuesta></Consulta><DetalleConsulta><CabeceraDetalle><det_cuenta>0010004521789"
				+ "</det_cuenta><con_codigo_consulta>7310</con_codigo_consulta></CabeceraDetalle>"
				+ "<registroMetadata tipo=\"Cabecera\"><campoDef id=\"1\" name=\"Nombre Cliente\"/>"), out);
		assertTrue(out.contains("<registroMetadata tipo=\"Detalle\"><campoDef id=\"1\" name=\"Nemonico\"/>"
				+ "<campoDef id=\"2\" name=\"Fecha\"/><campoDef id=\"3\" name=\"Debitos\"/>"), out);
		// Cabecera values come out in campo id order 1 to 6, each under the id of its definition.
		assertTrue(out.contains("<registro tipo=\"Cabecera\"><campo id=\"1\" valor=\"MARIA PEREZ\"/>"
				+ "<campo id=\"2\" valor=\"2\"/><campo id=\"3\" valor=\"0\"/><campo id=\"4\" valor=\"0045871\"/>"
				+ "<campo id=\"5\" valor=\"1250.40\"/><campo id=\"6\" valor=\"00135\"/>"), out);
		// The two Detalle records close the reply, with amounts at two decimals and dates in
		// channelDate form.
		assertTrue(out.endsWith("<registro tipo=\"Detalle\"><campo id=\"1\" valor=\"RTI-00110\"/><campo id=\"2\" valor=\""
				+ channelDate("2026-12-10") + "\"/><campo id=\"3\" valor=\"0.00\"/><campo id=\"4\" valor=\"300.00\"/>"
				+ "<campo id=\"5\" valor=\"1300.40\"/><campo id=\"6\" valor=\"7\"/></registro><registro tipo=\"Detalle\">"
				+ "<campo id=\"1\" valor=\"RTI-00110\"/><campo id=\"2\" valor=\"" + channelDate("2026-12-15") + "\"/>"
				+ "<campo id=\"3\" valor=\"50.00\"/><campo id=\"4\" valor=\"0.00\"/><campo id=\"5\" valor=\"1250.40\"/>"
				+ "<campo id=\"6\" valor=\"7\"/></registro></DetalleConsulta></RespuestaConsulta>"), out);
	}

	@Test
	void replyTakesTheRequestLayout() throws Exception {
		String out = Runner.run("SPagosX2Detail", "reverse", DIR + "respuesta-pago.detail", DIR + "afectacion.xml");
		assertEquals("key=SPX1\n<?xml version=\"1.0\" encoding=\"UTF-8\"?><RespuestaAfectacion><Transaccion>"
				+ "<tra_codigo_transaccion>000123</tra_codigo_transaccion><tra_tipo_transaccion>TR</tra_tipo_transaccion>"
				+ "<tra_fecha_proceso>" + channelDate("2026-12-17") + "</tra_fecha_proceso><tra_hora>101530</tra_hora>"
				+ "<res_codigo_respuesta>0</res_codigo_respuesta><res_mensaje_respuesta>TRANSACCION EXITOSA"
				+ "</res_mensaje_respuesta></Transaccion><DetalleTransaccion><CabeceraDetalle><det_cuenta>0010004521789"
				+ "</det_cuenta><trb_codigo_traban>0101</trb_codigo_traban></CabeceraDetalle></DetalleTransaccion>"
				+ "</RespuestaAfectacion>", out);
		// The same answer against a consulta request produces the consulta layout:
		// con_codigo_consulta stays empty and no Transaccion element appears.
		out = Runner.run("SPagosX2Detail", "reverse", DIR + "respuesta-pago.detail", DIR + "consulta.xml");
		assertTrue(out.contains("<RespuestaConsulta><Consulta><con_codigo_consulta></con_codigo_consulta>"), out);
		assertFalse(out.contains("Transaccion"), out);
	}

	@Test
	void parserJoinsRecordsToDefinitionsAndSerializeRebuildsThem() throws Exception {
		SPagosParserXML parser = new SPagosParserXML("iServiPagosXML", true);
		parser.parse(read("afectacion.xml"));
		// The record number counts the records of the same tipo.
		assertEquals("SPC000784512", parser.getFieldValue("reg:{Cabecera}:0:1:Codigo Cliente"));
		assertEquals("JUAN TORRES", parser.getFieldValue("reg:{Cabecera}:0:2:Depositante"));
		assertEquals("80.00", parser.getFieldValue("reg:{Cheque}:0:3:Valor"));
		assertEquals("150.25", parser.getFieldValue("tdet:det_monto"));
		String records = "<registroMetadata tipo=\"Cheque\"><campoDef id=\"1\" name=\"Banco\"/><campoDef id=\"2\" name=\"Valor\"/>"
				+ "</registroMetadata><registro tipo=\"Cheque\"><campo id=\"1\" valor=\"PICHINCHA\"/><campo id=\"2\" valor=\"10.00\"/>"
				+ "</registro><registro tipo=\"Cheque\"><campo id=\"1\" valor=\"AUSTRO &amp; CIA\"/><campo id=\"2\" valor=\"5.50\"/>"
				+ "</registro>";
		parser = new SPagosParserXML("iServiPagosXML", true);
		// A minimal request with only tra_hora set and no CabeceraDetalle.
		parser.parse("<RequerimientoAfectacion><Transaccion><tra_hora>0900</tra_hora></Transaccion><DetalleTransaccion>"
				+ records + "</DetalleTransaccion></RequerimientoAfectacion>");
		assertEquals("AUSTRO & CIA", parser.getFieldValue("reg:{Cheque}:1:1:Banco"));
		String xml = (String) parser.serialize();
		// Serialize writes the declared elements even when they are empty, and an empty
		// CabeceraDetalle before the records.
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><RequerimientoAfectacion><Transaccion>"
				+ "<tra_codigo_transaccion></tra_codigo_transaccion>"), xml);
		assertTrue(xml.contains("<tra_hora>0900</tra_hora>"), xml);
		assertTrue(xml.endsWith("</CabeceraDetalle>" + records + "</DetalleTransaccion></RequerimientoAfectacion>"), xml);
	}

	@Test
	void serializedRequestKeepsEveryRecordAndParsesBack() throws Exception {
		SPagosParserXML parser = new SPagosParserXML("iServiPagosXML", true);
		// One valor is emptied and a colon is put into another, so the test covers an empty value
		// and a value holding the ':' that also separates key parts.
		parser.parse(read("afectacion.xml").replace("\"000451\"", "\"\"").replace("JUAN TORRES", "10:30 JUAN"));
		String xml = (String) parser.serialize();
		// The record with the empty valor is still written in full.
		assertTrue(xml.contains("<campo id=\"2\" valor=\"10:30 JUAN\"/></registro><registro tipo=\"Cheque\"><campo id=\"1\" "
				+ "valor=\"BANCO DEL PACIFICO\"/><campo id=\"2\" valor=\"\"/><campo id=\"3\" valor=\"80.00\"/></registro>"), xml);
		parser = new SPagosParserXML("iServiPagosXML", true);
		parser.parse(xml);
		assertEquals("0010004521789", parser.getFieldValue("tdet:det_cuenta"));
		// After the round trip det_monto_doc reads "80".
		assertEquals("80", parser.getFieldValue("tdet:det_monto_doc"));
	}

	@Test
	void chequeAmountWithoutCashAmountStillWritesRecord3() throws Exception {
		// With the cash amount blank, fin:1 is absent while the cheque still writes fin:3 with
		// 80.00.
		String out = Runner.run("SPagosX2Detail", "transform", temp(read("afectacion.xml").replace("150.25", "")));
		assertLines(out, "fin:3:CODIGO=3", "fin:3:VALOR=80.00", "ctl:CUENTA=4521789");
		assertFalse(out.contains("fin:1:"), out);
	}

	private static void assertLines(String pOut, String... pLines) {
		for (String line : pLines) {
			// The leading "\n" lets the first line match. Each line must also be followed by "\n",
			// so the output's last line matches only if the output ends with one.
			assertTrue(("\n" + pOut).contains("\n" + line + "\n"), line + " in\n" + pOut);
		}
	}

	private static String channelDate(String pDate) throws Exception {
		// SimpleDateFormat without a Locale uses the JVM default, so the month part varies by
		// locale: 2026-12-17 gives 17-Dec-2026 under an English locale.
		return new SimpleDateFormat("dd-MMM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(pDate));
	}

	private static String read(String pName) throws Exception {
		return Files.readString(Path.of(DIR + pName), StandardCharsets.ISO_8859_1);
	}

	private static String temp(String pXml) throws Exception {
		// createTempFile gives unique names. deleteOnExit removes the files when the JVM exits,
		// not after each test.
		Path file = Files.createTempFile("spagosx", ".xml");
		file.toFile().deleteOnExit();
		Files.writeString(file, pXml, StandardCharsets.ISO_8859_1);
		return file.toString();
	}
}
