package com.torravio.uci.channel.transform;

import com.sun.net.httpserver.HttpServer;
import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.Runner;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Detail2Plain with the SIAF routing: Details to SIAF requests (PIN blocks through the HEPS
 * stand-in) and SIAF answers back to Details.
 */
class Detail2PlainTest {

	private static final String DIR = "samples/siaf/";

	/** The card of the PIN samples, padded to 19. */
	private static final String CARD = "4213870012345678   ";

	/** ISO 9564 format-0 blocks of PIN 1234 and 5678 with that card. */
	private static final String BLOCK = "04120C8FFEDCBA98";

	private static final String NEW_BLOCK = "0456408FFEDCBA98";

	private static HttpServer heps;

	@BeforeAll
	static void start() throws Exception {
		Helper.setSession(HbSession.getInstance().getSession());
		// heps.url.service names port 8099; the stand-in may already run there, started as the README says.
		try {
			heps = (HttpServer) Class.forName("HepsServer").getMethod("start", int.class).invoke(null, 8099);
		} catch (InvocationTargetException e) {
			if (!(e.getCause() instanceof BindException)) {
				throw e;
			}
		}
	}

	@AfterAll
	static void stop() {
		if (heps != null) {
			heps.stop(0);
		}
	}

	@Test
	void paymentBecomesSiafRequestKeyedByItsFirstTenCharacters() throws Exception {
		// sequence, transaction 3010, bank O, operator, plaza 101 of office 25, accounting date,
		// time, sequence, reference (= the first), modes 5 and 0, card, 125.50, 3 installments,
		// authorization, payment and due dates
		assertMatches("key=(\\d{10})\n\\1" + "3010O0107  101171226\\d{6}\\d{8}\\1" + "50" + "5041230000000000017"
				+ "00000000012550" + "03" + "0000123456" + "171226" + "31122026",
				Runner.run("Detail2Plain", "transform", DIR + "payment.detail"));
	}

	@Test
	void pinBlocksComeFromHeps() throws Exception {
		String header = "SF0042  0042  ";
		assertMatches("key=(\\d{10})\n\\1" + "1501" + header + "150171226\\d{6}" + pad("WEBHB202612170001", 30) + CARD + BLOCK,
				Runner.run("Detail2Plain", "transform", DIR + "pin-validation.detail"));
		String login = "key=(1500\\d{6})\n\\1M" + header + "\\d{8}\\d{6}150" + CARD + BLOCK;
		assertMatches(login + pad("", 13), Runner.run("Detail2Plain", "transform", DIR + "login.detail"));
		assertMatches(login + "1790012345001", Runner.run("Detail2Plain", "transform", DIR + "login-ruc.detail"));
		assertMatches("key=(\\d{10})\n\\1" + "1502" + header + "171226\\d{6}\\d{6}" + CARD + BLOCK + NEW_BLOCK
				+ pad("WEBHB202612170004", 30), Runner.run("Detail2Plain", "transform", DIR + "pin-change.detail"));

		// a PIN of letters: HEPS answers blank
		UCIException e = assertThrows(UCIException.class, () -> Runner.run("Detail2Plain", "transform",
				detail("pin-validation.detail", "ctl:PIN=QU/6RpZow6Aax8bsfhVbpQ==")));
		assertEquals("UCI077", e.getCode());
	}

	@Test
	void answersTryResponseThenErrorLayout() throws Exception {
		String request = DIR + "pin-validation.detail";
		String ok = Runner.run("Detail2Plain", "reverse", DIR + "answer-pin.txt", request);
		assertTrue(ok.startsWith("key=null\n") && ok.contains("\nmessageid=HB202612170001\n") && ok.contains("\nrsp:code=0000\n"), ok);
		String error = Runner.run("Detail2Plain", "reverse", DIR + "answer-error.txt", request);
		assertTrue(error.endsWith("\nrsp:code=0051\nrsp:userMessage=TARJETA BLOQUEADA\n"), error);
		String neither = Runner.run("Detail2Plain", "reverse", DIR + "answer-short.txt", request, "SIAFERROR");
		assertTrue(neither.startsWith("key=HB202612170001\n") && neither.endsWith("\nrsp:code=SIAFERROR\n"
				+ "rsp:userMessage=El mensaje es muy corto para el campo NUMREF de la estructura SIAFERROR.\n"), neither);
	}

	@Test
	void withoutRoutingOnlyTheNamedStructureParses() throws Exception {
		String request = detail("pin-validation.detail", "transaction=2099");
		assertThrows(NullPointerException.class, () -> Runner.run("Detail2Plain", "transform", request));
		String answer = Runner.run("Detail2Plain", "reverse", DIR + "answer-error.txt", request, "SIAFERROR");
		assertTrue(answer.contains("\ntransaction=2099\n") && answer.endsWith("\nrsp:code=0051\nrsp:userMessage=TARJETA BLOQUEADA\n"), answer);
	}

	private static void assertMatches(String pRegex, String pText) {
		assertTrue(pText.matches(pRegex), pText);
	}

	private static String pad(String pText, int pLength) {
		return String.format("%-" + pLength + "s", pText);
	}

	/** A sample Detail with lines added (a later line overrides an earlier one), as a temporary file. */
	private static String detail(String pSample, String... pLines) throws Exception {
		Path file = Files.createTempFile("siaf", ".detail");
		file.toFile().deleteOnExit();
		Files.writeString(file, Files.readString(Path.of(DIR + pSample)) + String.join("\n", pLines) + "\n");
		return file.toString();
	}
}
