package com.torravio.uci.channel.transform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.uci.channel.transform.parser.medianet.MediaNetParser;
import com.torravio.uci.core.Runner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * MediaNet2Detail through the Runner with the samples in samples/medianet.
 */
class MediaNet2DetailTest {

	private static final String SAMPLES = "samples/medianet/";

	@BeforeAll
	static void session() throws Exception {
		Helper.setSession(HbSession.getInstance().getSession());
	}

	private static List<String> lines(String pOutput) {
		return Arrays.asList(pOutput.split("\n"));
	}

	private static void assertLines(List<String> pLines, String... pExpected) {
		for (String expected : pExpected) {
			assertTrue(pLines.contains(expected), expected + " in " + pLines);
		}
	}

	/**
	 * Runs the reply of an answer Detail and reads the frame back.
	 */
	private static MediaNetParser reply(String pAnswer) throws Exception {
		String out = Runner.run("MediaNet2Detail", "reverse", SAMPLES + pAnswer);
		assertTrue(out.startsWith("key=MDN1\n"), out);
		MediaNetParser parser = new MediaNetParser(false);
		parser.parse(out.substring(out.indexOf('\n') + 1));
		assertEquals("60", parser.getFieldValue("caracter"));
		assertEquals("0000", parser.getFieldValue("tpdu_origen"));
		assertEquals("0003", parser.getFieldValue("tpdu_destino"));
		assertEquals("0210", parser.getFieldValue("message_type"));
		assertEquals("1217", parser.getFieldValue("13"));
		assertEquals("TERM0001", parser.getFieldValue("41"));
		assertEquals("000000123456789", parser.getFieldValue("42"));
		assertTrue(((String) parser.getFieldValue("38")).matches("\\d{6}"));
		return parser;
	}

	@Test
	void purchaseFrameToDetail() throws Exception {
		String out = Runner.run("MediaNet2Detail", "transform", SAMPLES + "purchase.iso");
		List<String> lines = lines(out);
		assertEquals("key=MDNTERM00011217000123", lines.get(0));
		assertLines(lines, "channel=MDN", "company=2", "messageid=MDNTERM00011217000123", "reverse=0",
				"subsystem=04", "transaction=7200", "version=01", "terminal=TERM0001",
				"ctl:MENSAJE=0200", "ctl:STAN=000123", "ctl:TPDU-ORIGEN=0003", "ctl:IDTRANSACCION=001000",
				"ctl:TIPOCUENTA=AHO", "ctl:NIID=0003", "ctl:MONTO=123.45", "ctl:MONEDA=USD",
				"ctl:PAN=4111111111111111", "ctl:IDDISPOSITIVO=TERM0001", "ctl:ABA=123456789",
				"fin:1:CUENTA=4111111111111111", "fin:1:VALOR=123.45", "fin:1:MONEDACUENTA=USD");
		assertTrue(out.contains("-12-17 14:30:15.0\n"), out);
	}

	@Test
	void amountWithADotInAnyLocaleAndNonNumericAmountFails() throws Exception {
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			assertLines(lines(Runner.run("MediaNet2Detail", "transform", SAMPLES + "purchase.iso")),
					"ctl:MONTO=123.45", "fin:1:VALOR=123.45");
		} finally {
			Locale.setDefault(locale);
		}
		// a balance query carries no amount; an amount that is not a number stops the mapping
		assertLines(lines(Runner.run("MediaNet2Detail", "transform", SAMPLES + "balance.iso")), "ctl:PAN=4111111111111111");
		String frame = new String(Files.readAllBytes(Path.of(SAMPLES + "purchase.iso")), StandardCharsets.ISO_8859_1);
		// field 4, BCD 000000012345, gets the non-digit "a"
		assertThrows(NumberFormatException.class,
				() -> new MediaNet2Detail().transform(frame.replace("\u0001#E", "\u0001*E"), null));
	}

	@Test
	void voidFramesReferenceTheOriginal() throws Exception {
		String out = Runner.run("MediaNet2Detail", "transform", SAMPLES + "void.iso");
		List<String> lines = lines(out);
		assertEquals("key=MDNTERM00011217143500000123", lines.get(0));
		assertLines(lines, "ctl:IDTRANSACCIONORIGINAL=MDNTERM00011217000123", "transaction=7201",
				"ctl:TIPOCUENTA=AHO", "ctl:PAN=4111111111111111");
		// the amount of field 4 gives no financial record
		assertFalse(out.contains("fin:") || out.contains("ctl:MONTO"), out);

		lines = lines(Runner.run("MediaNet2Detail", "transform", SAMPLES + "void-checking.iso"));
		assertLines(lines, "ctl:IDTRANSACCIONORIGINAL=MDNTERM00011217000123", "transaction=7201",
				"ctl:TIPOCUENTA=CTE", "ctl:IDTRANSACCION=202000");
	}

	@Test
	void secondaryBitmapReadAndWrittenBack() throws Exception {
		String frame = new String(Files.readAllBytes(Path.of(SAMPLES + "void-checking.iso")), StandardCharsets.ISO_8859_1);
		MediaNetParser parser = new MediaNetParser(true);
		parser.parse(frame);
		assertEquals("202000", parser.getFieldValue("3"));
		assertEquals("000000123456789", parser.getFieldValue("42"));
		assertEquals("0200" + "000123" + "1217143015" + "0".repeat(22), parser.getFieldValue("90"));
		assertEquals(frame, parser.serialize());
	}

	@Test
	void fieldThatCannotBeWrittenFails() throws Exception {
		// field 2 longer than its two-digit length prefix, or with no value, must not leave bit 2 set
		MediaNetParser parser = new MediaNetParser(false);
		parser.setFieldValue("2", "4".repeat(100));
		assertThrows(StringIndexOutOfBoundsException.class, parser::serialize);
		parser.setFieldValue("2", null);
		assertThrows(NullPointerException.class, parser::serialize);
	}

	@Test
	void balanceAnswerToReplyWithField54() throws Exception {
		MediaNetParser parser = reply("balance-answer.detail");
		assertEquals("000125", parser.getFieldValue("11"));
		assertEquals("150000", parser.getFieldValue("12"));
		assertEquals("00", parser.getFieldValue("39"));
		assertEquals("1002001C000000152050", parser.getFieldValue("54"));
		assertNull(parser.getFieldValue("24"));
	}

	@Test
	void unmappedAnswerCodeGives77() throws Exception {
		MediaNetParser parser = reply("purchase-answer.detail");
		assertEquals("000123", parser.getFieldValue("11"));
		assertEquals("77", parser.getFieldValue("39"));
		assertEquals("0003", parser.getFieldValue("24"));
		assertNull(parser.getFieldValue("54"));
	}
}
