package com.torravio.uci.channel.transform.parser.unibanca;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.common.exception.TorravioException;
import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.common.UCIException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * UniBancaParser: the sample its main prints, at fixed width and delimited, and its error path.
 */
class UniBancaParserTest {

	/** The message UniBancaParser.main prints, rebuilt from its "iso-8859-1[k] = 0xNN" lines. */
	private static String sample;

	@BeforeAll
	static void printedSample() throws Exception {
		Helper.setSession(HbSession.getInstance().getSession());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "ISO-8859-1"));
		try {
			UniBancaParser.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String[] lines = printed.toString("ISO-8859-1").split("\n");
		StringBuilder sb = new StringBuilder();
		for (int k = 0; k < lines.length; k++) {
			assertTrue(lines[k].startsWith("iso-8859-1[" + k + "] = 0x"), lines[k]);
			sb.append((char) Integer.parseInt(lines[k].substring(lines[k].length() - 2), 16));
		}
		sample = sb.toString();
	}

	@Test
	void fixedWidthSampleParsesAndSerializesWithItsLengthRecomputed() throws Exception {
		assertEquals(417, sample.length());
		UniBancaParser parser = new UniBancaParser("UBA_RETIROS_SAL");
		parser.parse(sample);
		assertEquals("\u0001\u00c6", parser.getFieldValue("LONGITUD"));
		assertEquals("0302", parser.getFieldValue("TIPOMENSAJE"));
		assertEquals("C2200001800100000000003008000001", parser.getFieldValue("BITMAP"));
		assertEquals("4912490118693201", parser.getFieldValue("PAN"));
		assertEquals("0915104949", parser.getFieldValue("FECHAHORA"));
		assertEquals("000001", parser.getFieldValue("TRACE"));
		assertEquals("491249", parser.getFieldValue("REENVIO"));
		assertEquals("289", parser.getFieldValue("LONGDATOSADICIONALES"));
		assertTrue(((String) parser.getFieldValue("DATOSADICIONALES")).startsWith("021600000NYYSPNCARLOS "));
		assertEquals("]", parser.getFieldValue("FIN"));
		// 415 bytes follow the header: 0x01 0x9F, not the 0x01 0xC6 the sample carries
		assertEquals("\u0001\u009f" + sample.substring(2), parser.serialize());
	}

	@Test
	void valuesAreCutOrPaddedToTheirLengthAndOneThatCannotFitIsRefused() throws Exception {
		UniBancaParser parser = new UniBancaParser("UBA_RETIROS_SAL");
		parser.parse(sample);
		parser.setFieldValue("TRACE", "42");
		parser.setFieldValue("DATOSADICIONALES", "X");
		parser.setFieldValue("PAN", "49124901186932019999");
		String data = (String) parser.serialize();
		assertEquals(417, data.length());
		assertEquals("4912490118693201", data.substring(40, 56));
		assertEquals("000042", data.substring(66, 72));
		assertEquals("X" + " ".repeat(288), data.substring(91, 380));

		parser.setFieldValue("TIPOMENSAJE", "030");
		UCIException e = assertThrows(UCIException.class, parser::serialize);
		assertEquals("ERR", e.getCode());
		assertTrue(e.getMessage().contains("TIPOMENSAJE"), e.getMessage());
	}

	@Test
	void aFieldOfLengthMinusOneRunsToTheEndBothWays() throws Exception {
		// FIN as a field of length -1: a copy of its row, so the session's row stays as it is
		UniBancaParser parser = new UniBancaParser("UBA_RETIROS_SAL") {
			{
				Tmessagestructurefields fin = new Tmessagestructurefields();
				fin.setPk(lfields.get(14).getPk());
				fin.setOrden(15);
				fin.setPosiciondeinicio(417);
				fin.setLongitud(-1);
				lfields.set(14, fin);
			}
		};
		parser.parse(sample + "]]");
		assertEquals("]]]", parser.getFieldValue("FIN"));
		assertEquals("\u0001\u00a1" + sample.substring(2) + "]]", parser.serialize());
	}

	@Test
	void delimitedLayoutParsesAndSerializes() throws Exception {
		UniBancaParser parser = new UniBancaParser("UBA_RETIROS_SEP");
		parser.parse("\u0000\u003a;0200;4912490116725203;011000;000000010000;000001;ATM00001");
		assertEquals("0200", parser.getFieldValue("TIPOMENSAJE"));
		assertEquals("4912490116725203", parser.getFieldValue("PAN"));
		assertEquals("000000010000", parser.getFieldValue("MONTO"));
		assertEquals("ATM00001", parser.getFieldValue("TERMINAL"));

		parser.setFieldValue("MONTO", "25000");
		assertEquals("\u0000\u0033;0200;4912490116725203;011000;25000;000001;ATM00001", parser.serialize());
	}

	@Test
	void anExceptionHandedToParseSetsTheErrorCode() throws Exception {
		var parser = new UniBancaParser("UBA_RETIROS_SAL") {
			String error() {
				return hasError + " " + errorCode + " " + errorMessage;
			}
		};
		parser.parse(new UCIException("UCI-010", "Sin respuesta de {0}", new Object[] { "UniBanca" }));
		assertEquals("true UCI-010 Sin respuesta de UniBanca", parser.error());
		parser.parse(new TorravioException("TRV-001", "Tarjeta bloqueada"));
		assertEquals("true TRV-001 Tarjeta bloqueada", parser.error());
		parser.parse(new IllegalStateException("Sin enlace"));
		assertEquals("true ERR Sin enlace", parser.error());
	}
}
