/*
 * Drives BanInter2Detail end to end through Runner.run, and BanInterParser directly. start sets
 * the shared session once and loads the withdrawal sample in ISO-8859-1. Each run test compares
 * the "key=" line plus the printed text. Variants are made by editing the sample's characters and
 * writing the result to a temporary file through transform.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.uci.channel.transform.parser.baninter.BanInterParser;
import com.torravio.uci.common.Parameters;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.Runner;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * BanInter2Detail: the ATM withdrawal sample to a Detail, its reversals, an answer Detail to the
 * BanInter reply; BanInterParser's two input layouts and its refusals.
 */
class BanInter2DetailTest {

	private static final String DIR = "samples/baninter/";

	/**
	 * The message id the withdrawal sample yields; it is both the key and messageid.
	 */
	private static final String ID = "BNT051027000360024752475";

	private static String sample;

	@TempDir
	Path tmp;

	@BeforeAll
	static void start() throws Exception {
		Helper.setSession(HbSession.getInstance().getSession());
		sample = Files.readString(Path.of(DIR + "withdrawal.txt"), StandardCharsets.ISO_8859_1);
	}

	@Test
	void withdrawalBecomesDetail() throws Exception {
		// The whole output is fixed: header attributes, then ctl fields, then fin fields, in the
		// order DetailParser.parse sets them.
		assertEquals("key=" + ID + "\n"
				+ "accountingdate=2005-10-28\nchannel=BNT\ncompany=2\nmessageid=" + ID + "\nmessageidreverse=\n"
				+ "originbranch=0\noriginoffice=1\nreverse=0\nsubsystem=04\nterminal=00036\ntransaction=2010\n"
				+ "type=N\nversion=01\n"
				+ "ctl:DOCUMENTO=2475\nctl:TIPOMENSAJE=TR\nctl:TIPOCUENTA=AHO\nctl:IDTRANSACCION=0520\n"
				+ "ctl:TIPODISPOSITIVO=ATM\nctl:IDDISPOSITIVO=00036\nctl:FTRANSACCION=2005-10-27 23:19:40.0\n"
				+ "ctl:ABA=600991\nctl:FORWARD=0\nctl:MONTO=50.00\nctl:MONEDA=S/.\nctl:PAN=6009953800255219\n"
				+ "fin:1:CODIGO=1\nfin:1:CUENTA=6009953800255219\nfin:1:SUBCUENTA=0\nfin:1:COMPANIA=2\n"
				+ "fin:1:MONEDACUENTA=S/.\nfin:1:MONEDAORIGINAL=S/.\nfin:1:VALOR=50.00\n",
				Runner.run("BanInter2Detail", "transform", DIR + "withdrawal.txt"));
	}

	@Test
	void reversalsCarryTheOriginalId() throws Exception {
		// XR, and FR with "-": a reversal of the original id, keyed by the id and "-"
		String xr = transform("XR" + sample.substring(2));
		assertTrue(xr.startsWith("key=" + ID + "-\n"), xr);
		assertTrue(xr.contains("\nmessageid=" + ID + "-\nmessageidreverse=" + ID + "\n"), xr);
		assertTrue(xr.contains("\nreverse=1\n") && xr.contains("\nfin:1:VALOR=50.00\n"), xr);
		String fr = transform("FR" + sample.substring(2));
		assertTrue(fr.contains("\nmessageidreverse=" + ID + "\n") && fr.contains("\nreverse=1\n"), fr);
		assertTrue(fr.contains("\nctl:FORWARD=1\n"), fr);
		// FR with "+": a forwarded transaction, not a reversal
		String plus = transform("FR" + sample.substring(2).replace("0520-", "0520+"));
		assertTrue(plus.startsWith("key=" + ID + "\n") && plus.contains("\nmessageidreverse=\n"), plus);
		assertTrue(plus.contains("\nreverse=0\n") && plus.contains("\nctl:FORWARD=1\n"), plus);
		// indicator 5 with a final amount: the final amount is posted against the original id
		String partial = "XR" + sample.substring(2, 93) + "5" + sample.substring(94, 240) + "000000000000004500"
				+ sample.substring(258);
		String five = transform(partial);
		assertTrue(five.contains("\nmessageid=" + ID + "-\nmessageidreverse=\n") && five.contains("\nreverse=0\n"), five);
		assertTrue(five.contains("\nctl:IDTRANSACCIONORIGINAL=" + ID + "\n"), five);
		assertTrue(five.contains("\nctl:MONTO=45.00\n") && five.contains("\nfin:1:VALOR=45.00\n"), five);
	}

	@Test
	void anOriginWithoutTheFinancialFieldsFails() throws Exception {
		// no reversal indicator, final amount or track data: M100, not a Detail without its records
		for (String missing : new String[] { "REVERSAL-INDICATOR", "FINAL-AMOUNT", "TRACK-2-DATA" }) {
			// A new parser on each pass nulls just one field, and the Mapper constructor, while
			// running the rules, must throw code M100.
			BanInterParser in = new BanInterParser("iBanInter");
			in.parse(sample);
			in.setFieldValue(missing, null);
			UCIException e = assertThrows(UCIException.class, () -> new Mapper(in, new DetailParser()), missing);
			assertEquals("M100", e.getCode());
		}
	}

	@Test
	void answerBecomesReply() throws Exception {
		// The block is 19+12+12+3+24+1 = 71 characters. With "TR  0000" (8), "10" (2) and the
		// 63-character rest, that makes the 144 checked below.
		String account = "0000000000400123456" + "000001200.00" + "000001250.00" + "AHO" + ID + " ";
		String rest = "0".repeat(43) + "   " + "0".repeat(17);
		String reply = Runner.run("BanInter2Detail", "reverse", DIR + "answer.detail");
		assertEquals("key=BNT1\nTR  0000" + "10" + account + rest, reply);
		assertEquals(144, reply.length() - "key=BNT1\n".length());
		// a FIT code with no conversion answers 5101
		Path unknown = tmp.resolve("unknown.detail");
		// Only rsp:code changes, to 99, and the reply's code becomes 5101 with the rest unchanged.
		Files.writeString(unknown, Files.readString(Path.of(DIR + "answer.detail")).replace("rsp:code=0", "rsp:code=99"));
		assertEquals("key=BNT1\nTR  5101" + "10" + account + rest,
				Runner.run("BanInter2Detail", "reverse", unknown.toString()));
	}

	@Test
	void replyCarriesTheProtocolHeaderWhenManaged() throws Exception {
		String plain = Runner.run("BanInter2Detail", "reverse", DIR + "answer.detail");
		// The private settings of Parameters are reached by reflection to turn header management
		// on. The finally block sets it back to "false" for later tests.
		Field field = Parameters.class.getDeclaredField("properties");
		field.setAccessible(true);
		Properties settings = (Properties) field.get(Parameters.getInstance());
		settings.setProperty("baninter.header.manage", "true");
		try {
			// The managed reply is the plain one with "0000" before it.
			assertEquals("key=BNT1\n0000" + plain.substring("key=BNT1\n".length()),
					Runner.run("BanInter2Detail", "reverse", DIR + "answer.detail"));
		} finally {
			settings.setProperty("baninter.header.manage", "false");
		}
	}

	@Test
	void parserLayoutsAndMain() throws Exception {
		BanInterParser full = new BanInterParser("iBanInter");
		full.parse(sample);
		// The full layout must serialize back to the sample byte for byte.
		assertEquals(sample, full.serialize());
		// "AR": the short layout, which ends at the business date and the trailer
		String ar = "AR1017000360024762476" + "0520-051027231950051028" + " ".repeat(153);
		BanInterParser advice = new BanInterParser("iBanInter");
		advice.parse(ar);
		assertEquals("2476", advice.getFieldValue("MESSAGE-SEQUENCE-NUMBER"));
		assertEquals("051028", advice.getFieldValue("SOURCE-BUSINESS-DATE"));
		// Fields after the business date are not set in the short layout.
		assertNull(advice.getFieldValue("SOURCE-ABA-NUMBER"));
		assertEquals(ar, advice.serialize());
		// main parses its own sample and prints the fields
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			BanInterParser.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("\nTRANSACTION-CODE = 0520-\nSOURCE-DATE = 051027\n"), printed.toString());
		assertTrue(printed.toString().contains("\nTRACK-2-DATA = ;6009953800255219=0701101?\n"), printed.toString());
	}

	@Test
	void parserRefusals() throws Exception {
		// The instance initializer runs after the constructor has loaded the fields, so
		// TRACK-2-DATA is no longer defined when parse runs.
		BanInterParser noTrack = new BanInterParser("iBanInter") {
			{
				fields.remove("TRACK-2-DATA");
			}
		};
		UCIException missing = assertThrows(UCIException.class, () -> noTrack.parse(sample));
		assertEquals("BI-002", missing.getCode());
		assertTrue(missing.getMessage().endsWith("TRACK-2-DATA"), missing.getMessage());
		UCIException tooShort = assertThrows(UCIException.class,
				() -> new BanInterParser("iBanInter").parse(sample.substring(0, 120)));
		assertEquals("BI-002", tooShort.getCode());
		assertTrue(tooShort.getMessage().endsWith("TRANSACTION-AMOUNT"), tooShort.getMessage());
	}

	/**
	 * Each call overwrites the same message.txt in the temporary directory, written in ISO-8859-1
	 * as Runner reads it.
	 */
	private String transform(String pMessage) throws Exception {
		Path file = tmp.resolve("message.txt");
		Files.writeString(file, pMessage, StandardCharsets.ISO_8859_1);
		return Runner.run("BanInter2Detail", "transform", file.toString());
	}
}
