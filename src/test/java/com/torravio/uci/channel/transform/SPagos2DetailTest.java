/*
 * Runs the SPagos2Detail channel on fixed-width ServiPagos frames. "transform" turns a frame file
 * into a Detail, which the transform helper splits into a name-to-value map. "reverse" turns an
 * answer Detail into a reply frame that the tests compare by position. A session is set once
 * before all tests, and variant frames are built by text replacement and written to a per-test
 * temp directory. The last tests call SPagosParser and SPagosMessage directly: a field-by-field
 * copy must serialize to the same frame, and a forwarded frame must give a reversal Detail and a
 * transaction record.
 */
package com.torravio.uci.channel.transform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.dto.management.Detail;
import com.torravio.hb.persistence.gene.channel.Tchanneltransactions;
import com.torravio.uci.channel.transform.parser.spagos.SPagosMessage;
import com.torravio.uci.channel.transform.parser.spagos.SPagosParser;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.Runner;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SPagos2DetailTest {

	private static final String DIR = "samples/spagos/";

	/**
	 * An instance field, so JUnit creates a fresh directory for each test and write needs no
	 * unique names.
	 */
	@TempDir
	Path tmp;

	@BeforeAll
	static void setUp() {
		Helper.setSession(HbSession.getInstance().getSession());
	}

	private static Map<String, String> transform(String pFile) throws Exception {
		// Splits each line at its first '='. A repeated name keeps its last value, and a line
		// without '=' makes substring throw.
		Map<String, String> values = new HashMap<String, String>();
		for (String line : Runner.run("SPagos2Detail", "transform", pFile).split("\n")) {
			values.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
		return values;
	}

	private static String reverse(String pFile) throws Exception {
		String out = Runner.run("SPagos2Detail", "reverse", pFile);
		assertTrue(out.startsWith("key=SPG1\n"), out);
		return out.substring(9);
	}

	private static String read(String pFile) throws Exception {
		return new String(Files.readAllBytes(Path.of(DIR + pFile)), StandardCharsets.ISO_8859_1);
	}

	private String write(String pName, String pText) throws Exception {
		return Files.write(tmp.resolve(pName), pText.getBytes(StandardCharsets.ISO_8859_1)).toString();
	}

	@Test
	void depositWithTwoTransactions() throws Exception {
		Map<String, String> d = transform(DIR + "ta001.txt");
		assertEquals("SPG2026121700012300456701", d.get("key"));
		assertEquals("SPG2026121700012300456701", d.get("messageid"));
		assertEquals("SPG", d.get("channel"));
		assertEquals("0", d.get("reverse"));
		assertEquals("TA001-1001", d.get("ctl:IDTRANSACCION"));
		assertEquals("0", d.get("ctl:DIFERIDO"));
		// The four parts are joined into one string, so a single failure shows all of them.
		assertEquals("04 2001 01 F", d.get("subsystem") + " " + d.get("transaction") + " " + d.get("version") + " " + d.get("type"));
		assertEquals("1", d.get("originbranch"));
		assertEquals("12", d.get("originoffice"));
		assertEquals("1 1234567 USD 125.50", d.get("fin:1:CODIGO") + " " + d.get("fin:1:CUENTA") + " " + d.get("fin:1:MONEDACUENTA") + " " + d.get("fin:1:VALOR"));
		assertEquals("3 1234567 USD 24.50", d.get("fin:3:CODIGO") + " " + d.get("fin:3:CUENTA") + " " + d.get("fin:3:MONEDACUENTA") + " " + d.get("fin:3:VALOR"));
		assertEquals("125.50", d.get("ctl:MONTO"));
		assertEquals("200.00", d.get("ctl:MONTOTOTAL"));
		assertEquals("0", d.get("ctl:FORWARD"));
		// Printed in java.sql.Timestamp form, hence the trailing ".0".
		assertEquals("2026-12-17 10:30:45.0", d.get("ctl:FTRANSACCION"));
		assertEquals("SERVIPAGOS 000123 0201 002", d.get("ctl:DESCRIPCION"));
		assertEquals("CAJ001", d.get("user"));
	}

	@Test
	void paymentWithFooter() throws Exception {
		Map<String, String> d = transform(DIR + "ta006.txt");
		assertEquals("SPG2026121700012300456801", d.get("key"));
		assertEquals("TA006-3001", d.get("ctl:IDTRANSACCION"));
		assertEquals("2005", d.get("transaction"));
		assertEquals("C", d.get("ctl:TIPO-DOC"));
		assertEquals("0912345678001", d.get("ctl:DOCUMENTO"));
		assertEquals("PEREZ GUTIERREZ MARIA FERNANDA DEL ROCIO", d.get("ctl:NOMBRE"));
		assertEquals("45.00", d.get("fin:1:VALOR"));
		// This frame yields only the fin:1 record.
		assertFalse(d.containsKey("fin:3:VALOR"));
	}

	@Test
	void reversal() throws Exception {
		Map<String, String> d = transform(DIR + "ta001-reverse.txt");
		// A trailing '-' marks the reversal's own id, and messageidreverse keeps the original id
		// without it.
		assertEquals("SPG2026121700012300456701-", d.get("key"));
		assertEquals("SPG2026121700012300456701-", d.get("messageid"));
		assertEquals("SPG2026121700012300456701", d.get("messageidreverse"));
		assertEquals("1", d.get("reverse"));
	}

	@Test
	void replyWithMappedAndUnmappedCode() throws Exception {
		String out = reverse(DIR + "ta001-answer.detail");
		// header (RESULT-CODE at 26, account 1234567), then ID-TRAMA, agency, cashier, validation, COD-ERROR-GLOBAL
		assertEquals("TR001700012300456701TA001+0000000000000001234567" + "0".repeat(30)
				+ "TA0010201CAJ00100000987650000" + String.format("%-40s", "JUAN CARLOS ANDRADE") + " " + " ".repeat(13)
				+ "10010000" + "0".repeat(48 + 10 + 14), out);

		String unmapped = write("unmapped.detail", read("ta001-answer.detail").replace("rsp:code=0", "rsp:code=F999"));
		out = reverse(unmapped);
		// An unmapped code F999 appears as 4100 at offsets 26 and 103, while offset 165 stays
		// 0000.
		assertEquals("4100", out.substring(26, 30));
		assertEquals("4100", out.substring(103, 107));
		assertEquals("0000", out.substring(165, 169));
	}

	@Test
	void movementsReplyWithTwoPosts() throws Exception {
		Map<String, String> d = transform(DIR + "ta053.txt");
		assertEquals("TA053", d.get("ctl:IDTRANSACCION"));
		assertEquals("0301", d.get("transaction"));
		assertFalse(d.containsKey("fin:1:VALOR"));

		String out = reverse(DIR + "ta053-answer.detail");
		// 871 = 187 header characters + 4 for NUM-POST and POST-REST + 680 for the post area. The
		// area holds ten posts of 68 characters (8 + 4 + 14 × 3 + 14).
		assertEquals(871, out.length());
		assertEquals("TA0530201CAJ00100000987670000", out.substring(78, 107));
		// NUM-POST, POST-REST, then per post: date, code, debit, credit, balance, 14 spaces
		assertEquals("0200"
				+ "20261215" + "2001" + "00000000000000" + "00000000012550" + "00000000162550" + " ".repeat(14)
				+ "20261216" + "2003" + "00000000004000" + "00000000000000" + "00000000158550" + " ".repeat(14)
				+ " ".repeat(680 - 136), out.substring(187));
	}

	@Test
	void amountOfField5AndLargeAmountOfField3() throws Exception {
		// 00004294967296 is 2^32 cents, so the expected 42949672.96 shows the amount is not cut to
		// 32 bits. The third amount, 00000000030000, makes ctl:MONTO 300.00 instead of the 125.50
		// of the plain sample.
		String frame = read("ta001.txt").replace("00000000012550" + "00000000002450" + "00000000000000",
				"00004294967296" + "00000000002450" + "00000000030000");
		Map<String, String> d = transform(write("amounts.txt", frame));
		assertEquals("300.00", d.get("ctl:MONTO"));
		assertEquals("1 42949672.96", d.get("fin:1:CODIGO") + " " + d.get("fin:1:VALOR"));
	}

	@Test
	void inputFrameSerializesFromItsValues() throws Exception {
		for (String file : new String[] { "ta001.txt", "ta006.txt" }) {
			// trim drops the file's line end, so the frame can equal serialize's output exactly.
			String frame = read(file).trim();
			SPagosParser parsed = new SPagosParser("iServiPagos");
			parsed.parse(frame);
			// The fresh parser gets only named values, so serialize must rebuild every position of
			// the frame from them.
			SPagosParser fresh = new SPagosParser("iServiPagos");
			for (String name : parsed.getFieldValueKeys()) {
				fresh.setFieldValue(name, parsed.getFieldValue(name));
			}
			assertEquals(frame, fresh.serialize(), file);
		}
	}

	@Test
	void frameTooShortIsRefused() throws Exception {
		String frame = read("ta001.txt").trim();
		// Dropping the last 10 characters must give SP-002.
		String file = write("short.txt", frame.substring(0, frame.length() - 10));
		UCIException e = assertThrows(UCIException.class, () -> Runner.run("SPagos2Detail", "transform", file));
		assertEquals("SP-002", e.getCode());
	}

	@Test
	void messageToDetailAndTransactionData() throws Exception {
		String frame = read("ta001.txt").trim();
		String forward = "FR" + frame.substring(2, 20) + "TA001-" + frame.substring(26);
		SPagosMessage message = new SPagosMessage("iServiPagos", forward, 2, "4051", "FONDOS INSUFICIENTES", "FIT");
		Detail det = message.toDetail();
		assertEquals("1", det.getReverse());
		assertEquals("SPG2026121700012300456701-", det.getMessageid());
		// FORWARD is 1 here, against 0 for the TR sample in depositWithTwoTransactions.
		assertEquals("1", det.findFieldByName("FORWARD").getValue());
		assertEquals("0", new SPagosMessage("iServiPagos", forward.replace("TA001-", "TA001+"), 2, null, null, "FIT")
				.toDetail().getReverse());

		Tchanneltransactions t = message.getTransactionData();
		assertEquals("SPG2026121700012300456701-", t.getPk().getId());
		assertEquals("SPG2026121700012300456701-", t.getMensaje());
		assertEquals("04200101", t.getCtransaccion());
		assertEquals("000123", t.getCterminal());
		assertEquals("202612", t.getPk().getPartition());
		assertEquals("2026-12-17", t.getFcontable().toString());
		assertEquals("SPG", t.getCcanal());
		assertEquals("000123", t.getCdispositivo());
		// compareTo ignores scale, so 0 and 0.00 both pass.
		assertEquals(0, BigDecimal.ZERO.compareTo(t.getMonto()));
		assertEquals("4051", t.getCresultado());
		assertEquals("4051", t.getCresultado_enviado());
		assertEquals("FONDOS INSUFICIENTES", t.getResultado());
		assertEquals("FIT", t.getCcanal_destino());
	}
}
