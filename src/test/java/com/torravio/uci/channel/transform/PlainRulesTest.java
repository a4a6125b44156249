/*
 * Exercises the Detail2Plain channel through Runner.run in both directions. "transform" turns a
 * Detail sample into plain text. "reverse" maps a plain answer against its request Detail and
 * prints the resulting Detail, which the tests check by substring. A database session is set once
 * before any test, and each variant of a sample is written under one class-wide temp directory so
 * the sample files stay unchanged. The copied helper skips Runner and drives PlainParser and
 * Mapper itself, so it shows only what the request-data copy adds to an otherwise empty Detail.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.dto.management.Detail;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.Runner;
import com.torravio.uci.core.fit.RequestData;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.PlainParser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The plain flows of Detail2Plain: a batch record, a SWIFT request and answer, an Austro answer and
 * an ATM request, with the field rules they name.
 */
class PlainRulesTest {

	/**
	 * Paths are relative, so the tests expect the working directory to contain samples/.
	 */
	private static final String DIR = "samples/plain/";

	@TempDir
	static Path tmp;

	@BeforeAll
	static void session() {
		Helper.setSession(HbSession.getInstance().getSession());
	}

	private static String sample(String pName) throws Exception {
		// ISO-8859-1 maps each byte to one char, so replace in variant works byte for byte and
		// writing back with the same charset keeps every other byte.
		return Files.readString(Path.of(DIR + pName), StandardCharsets.ISO_8859_1);
	}

	/** A copy of a sample with one text replaced, for the variants the samples do not hold. */
	private static String variant(String pName, String pOld, String pNew) throws Exception {
		String text = sample(pName);
		// Fails at once if pOld is absent; otherwise the unchanged sample would run and the test
		// could pass or fail for the wrong reason.
		assertTrue(text.contains(pOld));
		// The nanoTime prefix keeps two variants of the same sample from overwriting each other in
		// the shared directory.
		Path file = tmp.resolve(System.nanoTime() + "-" + pName);
		Files.writeString(file, text.replace(pOld, pNew), StandardCharsets.ISO_8859_1);
		// Returns the file's path, since Runner.run takes file names rather than text.
		return file.toString();
	}

	private static String reverse(String pAnswer, String pRequest) throws Exception {
		// The answer file comes first, then the request Detail it is mapped against.
		return Runner.run("Detail2Plain", "reverse", pAnswer, pRequest);
	}

	@Test
	void batchRecordToDetail() throws Exception {
		String out = reverse(DIR + "lote.txt", DIR + "lote.detail");
		assertTrue(out.contains("\nmessageid=LOTE-20261217-0001\n"));
		assertTrue(out.contains("\nctl:EMPRESA=9001\nctl:FECHAPAGO=2026-12-17\nctl:NOMBRE=MARIA JOSE ANDRADE\n"
				+ "ctl:STATE=17\nctl:CITY=01\nctl:SUBURB=50\n"));
		assertTrue(out.endsWith("{TPERSONASBOLETINADAS}:0:IDENTIFICACION=1712345678\n"
				+ "{TPERSONASBOLETINADAS}:0:TIPOIDENTIFICACION=1\n"));
		// a blank type identifies the person by the RUC
		out = reverse(variant("lote.txt", "202612171", "20261217 "), DIR + "lote.detail");
		// Replacing "202612171" by "20261217 " blanks the character after the date, and the
		// expected identification changes from 1712345678 to 1712345678001 with type 9.
		assertTrue(out.endsWith("{TPERSONASBOLETINADAS}:0:IDENTIFICACION=1712345678001\n"
				+ "{TPERSONASBOLETINADAS}:0:TIPOIDENTIFICACION=9\n"));
		// Replacing 1790012345001 in the batch record must end in a UCIException with code UCI010
		// instead of a Detail.
		UCIException e = assertThrows(UCIException.class,
				() -> reverse(variant("lote.txt", "1790012345001", "1790099999001"), DIR + "lote.detail"));
		assertEquals("UCI010", e.getCode());
	}

	@Test
	void swiftRequestAndAnswerConvertThe32AField() throws Exception {
		// The expected 32A shows the channel form: a six-digit date (261217), the currency, then
		// an amount with a decimal comma (1500,75).
		assertEquals("key=:20:TRV202\n"
				+ ":20:TRV2026121700001\n"
				+ ":32A:261217USD1500,75\n"
				+ ":50K:\n/1234567890 JUAN CARLOS PEREZ\nMONTALVO AV AMAZONAS N34-120\nQUITO ECUADOR\n"
				+ ":59:\n/0987654321 ACME TRADING\nCORPORATION 1200 BRICKELL AVENUE\nMIAMI FLORIDA 33131 UNITED STATES\n"
				+ ":70:PAGO FACTURAS 2026-118 Y 2026-119\nIMPORTACION DE REPUESTOS",
				Runner.run("Detail2Plain", "transform", DIR + "swift.detail"));
		// an address padded with blanks past 34 characters ends at its last line
		assertTrue(Runner.run("Detail2Plain", "transform", variant("swift.detail",
				"PAGO FACTURAS 2026-118 Y 2026-119 IMPORTACION DE REPUESTOS", "PAGO FACTURAS" + " ".repeat(40)))
				.endsWith("\n:70:PAGO FACTURAS" + " ".repeat(20)));
		// the answer's 32A in the Detail's forms; blanks in the amount are dropped
		String out = reverse(DIR + "swift-answer.txt", DIR + "swift.detail");
		// In reverse the same 32A parts come back in the Detail's forms: an ISO date and a point
		// decimal. Passing out as the message makes a failure print the whole Detail.
		assertTrue(out.contains("\nctl:FECHAVALOR=2026-12-17\nctl:MONEDA=USD\n"), out);
		assertTrue(out.endsWith("\nfin:0:VALOR=1500.75\n"), out);
		// A blank inside the amount, as in "1 500,75", must still give 1500.75.
		out = reverse(variant("swift-answer.txt", "1500,75", "1 500,75"), DIR + "swift.detail");
		assertTrue(out.endsWith("\nfin:0:VALOR=1500.75\n"), out);
	}

	@Test
	void atmRequestToDetail() throws Exception {
		String out = reverse(DIR + "atm.txt", DIR + "atm.detail");
		// The expected header lines are in name order, from accountingdate to version, which is
		// what lets startsWith and contains pin their sequence. key prints as null.
		assertTrue(out.startsWith("key=null\naccountingdate=2026-12-17\narea=ATM\nchannel=ATM9\ncompany=2\n"
				+ "ipaddress=10.9.0.1\nlanguage=ES\n"));
		assertTrue(out.contains("\noriginbranch=1\noriginoffice=10\nsessionid=ATM9ATM9001"));
		assertTrue(out.contains("\nsubsystem=04\nterminal=ATM9T01\ntransaction=2001\ntype=N\nuser=ATMUSR9\nversion=01\n"));
		assertTrue(out.contains("\nctl:SECUENCIA=004512\nctl:CARDNUMBER=9417010000001234\nctl:BIN=941701\n"
				+ "ctl:ROLECODE=E\nctl:TRANSACTIONTYPE=RET\nctl:TRANSACTIONDETAIL=RETIRO ATM\n"
				+ "ctl:PIN=1234\nctl:TIPOCUENTA=AHO\n"));
		// The FINANCIERO record 0 must close the output.
		assertTrue(out.endsWith("fin:0:COMPANIA=2\nfin:0:MONEDAORIGINAL=USD\nfin:0:VALOR=2000\n"));
		// a new message id, not the request's
		assertTrue(out.matches("(?s).*\nmessageid=\\w+\n.*"));
		assertFalse(out.contains("ATM9-20261217-0001"));
	}

	@Test
	void atmRefusals() throws Exception {
		// Each row holds the text to replace in atm.txt, its replacement and the expected error
		// code: a blanked field before ";", a changed number after ";", and BAAA changed to CCCC.
		String[][] cases = { { "BAAA;", "    ;", "142047" }, { ";941701", ";941799", "142001" },
				{ "BAAA;", "CCCC;", "911-9800" } };
		for (String[] c : cases) {
			// Each case writes its own variant, so one case's change never leaks into the next.
			UCIException e = assertThrows(UCIException.class, () -> reverse(variant("atm.txt", c[0], c[1]), DIR + "atm.detail"));
			assertEquals(c[2], e.getCode());
		}
		// Here the answer is the unchanged sample and only the request's DEVICE differs (ATM9002
		// instead of ATM9001), which must give NOATMINFO.
		UCIException e = assertThrows(UCIException.class,
				() -> reverse(DIR + "atm.txt", variant("atm.detail", "DEVICE=ATM9001", "DEVICE=ATM9002")));
		assertEquals("NOATMINFO", e.getCode());
	}

	/** The answer's rules run into an empty Detail: what the RequestData transform copies shows alone. */
	private static String copied(String pStructure, String pAnswer) throws Exception {
		DetailParser request = new DetailParser();
		for (String line : sample("austro.detail").split("\n")) {
			// Splits at the first '=', so values may themselves contain '='.
			request.setFieldValue(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
		// The same device and channel that atmRefusals shows are accepted.
		request.setFieldValue("ctl:DEVICE", "ATM9001");
		request.setFieldValue("channel", "ATM9");
		RequestData.setRequest((Detail) request.serialize());
		// pStructure picks the layout independently of the sample's own flow, so the Austro
		// request can be combined with the LOTE_REG, AUSTRO_RESP or ATM_REQ rules.
		PlainParser answer = new PlainParser(pStructure);
		answer.parse(sample(pAnswer));
		// The destination starts empty, so every printed line comes from the answer's rules or the
		// copied request.
		return new Mapper(answer, new DetailParser()).getDestiny().print();
	}

	@Test
	void requestCopiedIntoTheAnswer() throws Exception {
		String out = reverse(DIR + "austro.txt", DIR + "austro.detail");
		assertTrue(out.contains("\nctl:CONSULTA=CLIENTE\nctl:REFERENCIA=AUS7781234\nctl:CODIGO=0000\nctl:TIPOID=CED\n"
				+ "ctl:IDENTIFICACION=0102345678\nctl:NOMBRE=ANA LUCIA CORDERO VEGA\n"));
		// Changing 0000C to 0000R turns TIPOID from CED into RUC.
		assertTrue(reverse(variant("austro.txt", "0000C", "0000R"), DIR + "austro.detail").contains("\nctl:TIPOID=RUC\n"));
		// RequestDataTransform: every table, FINANCIERO included
		out = copied("LOTE_REG", "lote.txt");
		// The messageid is the Austro request's, not the batch record's, so it came from the copy.
		assertTrue(out.contains("messageid=AUS-20261217-0001\n"));
		assertTrue(out.contains("ctl:CONSULTA=CLIENTE\n"));
		assertTrue(out.contains("fin:0:VALOR=0.00\n"));
		assertTrue(out.contains("{CUENTA}:0:NUMERO=0102030405\n"));
		// Auxiliar: the tables but FINANCIERO
		out = copied("AUSTRO_RESP", "austro.txt");
		assertTrue(out.contains("messageid=AUS-20261217-0001\n"));
		assertTrue(out.contains("ctl:CONSULTA=CLIENTE\n"));
		assertFalse(out.contains("fin:"));
		assertTrue(out.contains("{CUENTA}:0:NUMERO=0102030405\n"));
		// Header: no table at all (FINANCIERO holds only what the ATM rule writes)
		out = copied("ATM_REQ", "atm.txt");
		assertTrue(out.contains("ctl:CONSULTA=CLIENTE\n"));
		assertTrue(out.contains("subsystem=04\n"));
		// Only the copied 0.00 value must be absent, since the ATM rule may still write its own
		// fin fields.
		assertFalse(out.contains("fin:0:VALOR=0.00"));
		assertFalse(out.contains("{CUENTA}"));
	}
}
