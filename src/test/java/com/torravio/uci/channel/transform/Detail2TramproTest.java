/*
 * Drives Detail2Trampro through the Runner. "transform" turns sample Details into a 10-digit key
 * followed by the request, and "reverse" maps a sample answer, read against a request Detail, into
 * Detail lines. run() turns the Runner output into a map from name to value, filing the single
 * line with no '=' under "data". Edited inputs are built from sample text and written as
 * ISO-8859-1 to the class-wide temporary directory. The last test reads an answer with ISOParser
 * and wraps it in a TramproMessage.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.common.helper.FormatDates;
import com.torravio.dto.management.Detail;
import com.torravio.hb.persistence.gene.channel.Tchanneltransactions;
import com.torravio.uci.channel.transform.parser.trampro.TramproMessage;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.Runner;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.ISOParser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Detail2Trampro through the Runner with the samples of samples/trampro, and TramproMessage.
 */
class Detail2TramproTest {

	private static final String S = "samples/trampro/";

	/**
	 * Expected in the deposit receipt and document, directly followed by 1001.
	 */
	private static final String CERTIF = "261217TP01000045*00012345*0601*061234*";

	@TempDir
	static Path dir;

	@BeforeAll
	static void session() {
		Helper.setSession(HbSession.getInstance().getSession());
	}

	private static String sample(String name) throws Exception {
		return new String(Files.readAllBytes(Path.of(S + name)), StandardCharsets.ISO_8859_1);
	}

	private static String file(String name, String text) throws Exception {
		// The file name is fixed, so a second write under the same name replaces the first.
		return Files.write(dir.resolve(name), text.getBytes(StandardCharsets.ISO_8859_1)).toString();
	}

	/** The Runner's lines as name to value; a message line goes under "data". */
	private static Map<String, String> run(String... args) throws Exception {
		Map<String, String> out = new LinkedHashMap<String, String>();
		for (String line : Runner.run(args).split("\n")) {
			int equals = line.indexOf('=');
			// Only the first '=' splits a line, so values may contain '='. A repeated name, or a
			// second line with no '=', overwrites the earlier entry.
			out.put(equals < 0 ? "data" : line.substring(0, equals), equals < 0 ? line : line.substring(equals + 1));
		}
		return out;
	}

	private static Map<String, String> reverse(String answer, String request) throws Exception {
		return run("Detail2Trampro", "reverse", answer, S + request);
	}

	/** A bank-book movement: date, amount, sign, balance, mnemonic (47 characters). */
	private static String mov(String date, String amount, String sign, String balance, String nemonic) {
		// The widths are 10 + 14 (right-aligned) + 1 + 15 (right-aligned) + 1 + 6 (left-aligned) =
		// 47 characters; for example, amount "80.00" is padded with nine leading spaces.
		return String.format("%s%14s%s%15s %-6s", date, amount, sign, balance, nemonic);
	}

	@Test
	void depositDetailBecomesTheRequest() throws Exception {
		// This is the request after the key; only the sign pair F+ or F- changes between a deposit
		// and its reversal.
		String body = "1001000015000TPRT0601F+0000612341020304050000000000015025000000000010000000000000025025";
		Map<String, String> first = run("Detail2Trampro", "transform", S + "deposito.detail");
		String key = first.get("key");
		assertTrue(key.matches("\\d{10}"), key);
		assertEquals(key + body, first.get("data"));
		// Setting reverse=1 and adding ctl:__ID_REVERSO__=77 makes the key 77, zero-padded to 10
		// digits.
		String reversal = file("reverso.detail", sample("deposito.detail").replace("reverse=0", "reverse=1") + "ctl:__ID_REVERSO__=77\n");
		Map<String, String> reverse = run("Detail2Trampro", "transform", reversal);
		assertEquals("0000000077", reverse.get("key"));
		assertEquals("0000000077" + body.replace("F+", "F-"), reverse.get("data"));
		// The test expects the reversal in between not to advance the sequence, so the next plain
		// deposit gets the first key plus one.
		String next = String.format("%010d", Integer.parseInt(key) + 1);
		assertEquals(next, run("Detail2Trampro", "transform", S + "deposito.detail").get("key"));
		// An appended terminal line naming an unknown terminal stops the transform with TPR1000.
		String unknown = file("terminal.detail", sample("deposito.detail") + "terminal=TPRT0699\n");
		UCIException e = assertThrows(UCIException.class, () -> Runner.run("Detail2Trampro", "transform", unknown));
		assertEquals("TPR1000", e.getCode());
		// With the sample's IP changed, no terminal is found, which gives the same code.
		String elsewhere = sample("deposito.detail").replace("10.60.6.21", "10.9.9.9");
		UCIException noTerminal = assertThrows(UCIException.class, () -> Runner.run("Detail2Trampro", "transform", file("ip.detail", elsewhere)));
		assertEquals("TPR1000", noTerminal.getCode());
		// With the IP still changed, an explicit terminal and originoffice=6 give the same request
		// body again.
		Map<String, String> office = run("Detail2Trampro", "transform", file("oficina.detail", elsewhere + "terminal=TPRT0601\noriginoffice=6\n"));
		assertEquals(office.get("key") + body, office.get("data"));
	}

	@Test
	void depositAnswerGivesReceiptDocumentAndBankBookLines() throws Exception {
		Map<String, String> det = reverse(S + "deposito-respuesta.txt", "deposito.detail");
		assertEquals("CAJ-1001-0001", det.get("messageid"));
		assertEquals("TPRT0601", det.get("terminal"));
		assertEquals("0", det.get("rsp:code"));
		String receipt = det.get("ctl:RECIBO");
		assertTrue(receipt.startsWith("ENTIDAD EJEMPLO|___"), receipt);
		// The time varies, so the text is checked only up to "HORA: ".
		assertTrue(receipt.contains("|MONEDA: DOLARES|FECHA: 2026/12/17\t\t HORA: "), receipt);
		assertTrue(receipt.contains("|CLIENTE: MARIA JOSE PEREZ LOPEZ|CUENTA: 1020304050|   DEPOSITO EFECTIVO   TOk |" + CERTIF + "1001|"
				+ "EFECTIVO:                         150.25|CHEQUES:                          100.00|VALOR TOTAL:                      250.25||"), receipt);
		// Pipes and asterisks are escaped because this is a regex; \d\d:\d\d:\d\d matches any run
		// time.
		assertTrue(det.get("ctl:DOCUMENTO").matches("ENTIDAD DEMO2026/12/17\t\\d\\d:\\d\\d:\\d\\d  TPRT0601\\|\t\t  VALOR:         250.25\\|"
				+ "MODO: N   DEPOSITO EFECTIVO\\|261217TP01000045\\*00012345\\*0601\\*061234\\*1001\\|MARIA JOSE PEREZ LOPEZ +"), det.get("ctl:DOCUMENTO"));
		// This answer has no bank-book header, so the lines start with " | |" where the account
		// and name would go.
		assertEquals(" | |DEPOSITO EFECTIVO   17/12/2026               150.25              1,150.25   |"
				+ "DEPOSITO CHEQUE     17/12/2026               100.00              1,250.25   |", det.get("ctl:LIBRETA"));
	}

	@Test
	void ticketsAndBankBookWithAndWithoutHeader() throws Exception {
		// This prefix is shared by the withdrawal and bank-book tickets; " +" takes whatever
		// padding comes before the value.
		String ticket = "ENTIDAD EJEMPLO2026/12/17\t\\d\\d:\\d\\d:\\d\\d  TPRT0601\\|CUENTA:1020304050  VALOR: +";
		Map<String, String> onlyHeader = reverse(S + "retiro-respuesta.txt", "retiro.detail");
		assertTrue(onlyHeader.get("ctl:TICKET").matches(ticket + "80.00\\|MODO: N   RETIRO EFECTIVO\\|.*\\*1002\\|"), onlyHeader.get("ctl:TICKET"));
		Map<String, String> book = reverse(S + "libreta-respuesta.txt", "libreta.detail");
		assertTrue(book.get("ctl:TICKET").matches(ticket + "0.00\\|MODO: N   ACTUALIZA LIBRETA\\|.*\\*1003\\|MARIA JOSE PEREZ LOPEZ\\|"), book.get("ctl:TICKET"));
		String lines = "DEPOSITO EFECTIVO   17/12/2026               150.25              1,150.25   |"
				+ "RETIRO EFECTIVO     17/12/2026                80.00              1,070.25   |";
		assertTrue(book.get("ctl:LIBRETA").startsWith("        1020304050|        MARIA JOSE PEREZ LOPEZ      SALDO ANTERIOR:  1,000.00|" + lines), book.get("ctl:LIBRETA"));
		String movements = mov("2026/12/15", "150.25", " ", "1,150.25", "DEPEFE") + mov("2026/12/16", "80.00", " ", "1,070.25", "RETEFE");
		// The first 127 characters of the sample are kept, then a length of 094 for two
		// 47-character movements (2 × 47 = 94). With no header, the result is just " | |" and the
		// two lines.
		String noHeader = file("sin-cabecera.txt", sample("libreta-respuesta.txt").substring(0, 127) + "094" + movements);
		assertEquals(" | |" + lines, reverse(noHeader, "libreta.detail").get("ctl:LIBRETA"));
	}

	@Test
	void bankBookUpdateByItsFlag() throws Exception {
		Map<String, String> a = reverse(S + "actualizacion-respuesta.txt", "actualizacion.detail");
		assertEquals("A", a.get("ctl:POSTEO"));
		assertEquals("LIBRETA ACTUALIZADA", a.get("rsp:userMessage"));
		assertEquals(" | |RETIRO EFECTIVO     16/12/2026                 -80.00            1,070.25   |"
				+ "NOTA DEBITO         16/12/2026                 -20.00            1,050.25   |", a.get("ctl:LIBRETA"));
		// The header is 10 + 34 + 51 + 5 + 20 + 21 = 141 characters, so the trama with one
		// movement is 188 characters long.
		String head = String.format("%-10s%34s%-51s%5s%20s%21s", "1020304050", "", "MARIA JOSE PEREZ LOPEZ", "", "1,070.25", "");
		String trama = head + mov("2026/12/17", "20.00", "-", "1,050.25", "NOTDEB");
		// The %03d length, 188, follows the flag pair "1E"; with E the bank book gets the header,
		// whose previous balance is 1,070.25 from the head.
		String withHeader = file("e.txt", String.format("0000000001%-40s1E%03d%s", "LIBRETA CON CABECERA", trama.length(), trama));
		Map<String, String> e = reverse(withHeader, "actualizacion.detail");
		assertEquals("E", e.get("ctl:POSTEO"));
		// The same trama with flag A and a blank message gives POSTEO A.
		assertEquals("A", reverse(file("a.txt", String.format("0000000001%-40s1A%03d%s", "", trama.length(), trama)), "actualizacion.detail").get("ctl:POSTEO"));
		assertEquals("        1020304050|        MARIA JOSE PEREZ LOPEZ      SALDO ANTERIOR:  1,070.25|"
				+ "NOTA DEBITO         17/12/2026                 -20.00            1,050.25   |", e.get("ctl:LIBRETA"));
		// With "0000" right after the message there are no movements: POSTEO is A, LIBRETA is
		// empty and the message is the default success text.
		Map<String, String> empty = reverse(file("vacio.txt", String.format("0000000001%-40s0000", "")), "actualizacion.detail");
		assertEquals("A", empty.get("ctl:POSTEO"));
		assertEquals("", empty.get("ctl:LIBRETA"));
		assertEquals("TRANSACCION EXITOSA", empty.get("rsp:userMessage"));
	}

	@Test
	void errorAnswerAndAnswerThatFitsNone() throws Exception {
		Map<String, String> error = reverse(S + "error-respuesta.txt", "deposito.detail");
		assertEquals("TPR2000", error.get("rsp:code"));
		assertEquals("0051 RE FONDOS INSUFICIENTES EN CUENTA", error.get("rsp:userMessage"));
		// A 13-character answer fits neither layout. The key is the request's messageid, the code
		// is "TPR", and the message names the field that ran short.
		Map<String, String> none = reverse(file("corta.txt", "0000000001ERR"), "deposito.detail");
		assertEquals("CAJ-1001-0001", none.get("key"));
		assertEquals("TPR", none.get("rsp:code"));
		assertEquals("El mensaje es muy corto para el campo W-SCA-NUM-VALN de la estructura salidaTramproError.", none.get("rsp:userMessage"));
		// Builds the request Detail without the Runner, one name=value line at a time; each sample
		// line must contain '='.
		DetailParser request = new DetailParser();
		for (String line : sample("deposito.detail").split("\n")) {
			request.setFieldValue(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
		Detail det = (Detail) request.serialize();
		// Calling reverse directly, with null as the second argument, gives the same "TPR" code as
		// the Runner path.
		assertEquals("TPR", new Detail2Trampro().reverse("0000000001ERR", null, det, det).getParser().getFieldValue("rsp:code"));
	}

	@Test
	void tramproMessageOfAParsedAnswer() throws Exception {
		ISOParser answer = new ISOParser("salidaTrampro");
		answer.parse(sample("deposito-respuesta.txt"));
		TramproMessage message = new TramproMessage(answer);
		assertEquals("TPRT0601", message.getDevice());
		Tchanneltransactions data = message.getTransactionData();
		assertEquals("0", data.getCresultado());
		assertEquals("TRANSACCION EXITOSA", data.getResultado());
		assertEquals("TPRT0601", data.getCterminal());
		// compareTo ignores scale, so 0 and 0.00 both pass.
		assertEquals(0, BigDecimal.ZERO.compareTo(data.getMonto()));
		// The partition is expected to come from the database date formatted with
		// formatFPartition.
		assertEquals(FormatDates.formatFPartition(ApplicationDates.getInstance().getDataBaseDate()), data.getPk().getPartition());
	}
}
