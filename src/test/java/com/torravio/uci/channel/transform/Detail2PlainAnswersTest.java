/*
 * Runs Detail2Plain in its "reverse" mode through the Runner, always with payment.detail as the
 * request, and checks the Detail lines it prints for sample payment answers. Successful answers
 * are compared exactly from the first ctl:FECHA line to the end. Error answers are checked by
 * their trailing rsp lines, and failed mappings by the UCIException code. Variants of a sample are
 * made by swapping one substring and writing the result to the class-wide temporary directory,
 * which must exist before any helper writes to it.
 */
package com.torravio.uci.channel.transform;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.Runner;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SIAF's answers to the payment request (SIAFPAGOR, else SIAFERROR) turned into its Detail by the
 * answer rules.
 */
class Detail2PlainAnswersTest {

	private static final String DIR = "samples/siaf/";

	/**
	 * Both successful expected blocks end with this response pair, after the lines the answer
	 * rules add.
	 */
	private static final String OK = "rsp:code=0000\nrsp:userMessage=TRANSACCION REALIZADA CORRECTAMENTE\n";

	/**
	 * It is static, so one directory is shared by every test of the class and removed after the
	 * last one.
	 */
	@TempDir
	static Path tmp;

	@BeforeAll
	static void session() {
		// Every Runner call below needs this session, so it is set once before any test.
		Helper.setSession(HbSession.getInstance().getSession());
	}

	@Test
	void paymentAnswerTakesTheChargeOrTheCredit() throws Exception {
		// with exchange (LOG 3011): VALOR is the charge, IMPORTE_CARGO the conversion
		String out = reverse(DIR + "answer-payment.txt");
		// The header is checked with contains, so the lines before and after it are not fixed; the
		// exchange answer gives version 02 and the local one 01.
		assertTrue(out.contains("\nsubsystem=04\nterminal=VEN025\ntransaction=2076\ntype=N\nuser=VE0107\nversion=02\n"), out);
		// An exact comparison also fixes the order of the rule lines: MONTOCARGO, IMPORTE_CARGO
		// and fin:1:VALOR all carry the charge 131.80, while MONTOABONO and MONTOPAGADO carry
		// 125.50.
		assertEquals("ctl:FECHA=17-12-26\nctl:HORA=15:30:45\nctl:MONTOABONO=125.50\nctl:MONTOCARGO=131.80\n"
				+ "ctl:IMPORTE_CARGO=131.80\nctl:MONTOPAGADO=125.50\nctl:MONEDA=EUR\nctl:DESCRIPCIONMONEDA=DOLARES\n"
				+ "ctl:TIPOCAMBIO=1.0502000\nctl:COTIZACION=0.9522000\nctl:FACTOR=1.05020\nctl:TASA=18.5000\n"
				+ "ctl:FECHACORTE=2027-01-15\nctl:TIPOPAGO=TOTAL\nctl:ESTADO=Vigente\nctl:TUC=4567890\nctl:CODIGO=S\n"
				+ "ctl:RESPUESTA=0\nctl:NOMBRE=Juan perez\nctl:MENSAJE=PAGO APLICADO\n"
				+ "fin:1:VALOR=131.80\nfin:1:MONEDAORIGINAL=EUR\nfin:2:MONEDAORIGINAL=EUR\n" + OK, answer(out));

		// local (LOG 3010), no charge and no conversion: VALOR and IMPORTE_CARGO are the credit and the paid amount
		out = reverse(DIR + "answer-payment-local.txt");
		assertTrue(out.contains("\ntransaction=2076\ntype=N\nuser=VE0107\nversion=01\n"), out);
		// Here MONTOCARGO is 0.00, IMPORTE_CARGO and VALOR fall back to 125.50, COTIZACION and
		// FACTOR are empty, and no ctl:CODIGO line is produced.
		assertEquals("ctl:FECHA=17-12-26\nctl:HORA=16:00:00\nctl:MONTOABONO=125.50\nctl:MONTOCARGO=0.00\n"
				+ "ctl:IMPORTE_CARGO=125.50\nctl:MONTOPAGADO=125.50\nctl:MONEDA=USD\nctl:DESCRIPCIONMONEDA=DOLARES\n"
				+ "ctl:TIPOCAMBIO=0.0000\nctl:COTIZACION=\nctl:FACTOR=\nctl:TASA=18.5000\n"
				+ "ctl:FECHACORTE=2027-01-15\nctl:TIPOPAGO=MINIMO\nctl:ESTADO=Vencida\nctl:TUC=4567890\n"
				+ "ctl:RESPUESTA=0\nctl:NOMBRE=Juan perez\nctl:MENSAJE=PAGO APLICADO\n"
				+ "fin:1:VALOR=125.50\nfin:1:MONEDAORIGINAL=USD\nfin:2:MONEDAORIGINAL=USD\n" + OK, answer(out));
	}

	@Test
	void errorAnswers() throws Exception {
		// the error layout: the code, and DATA trimmed as the message; 0000 becomes 0
		String out = reverse(DIR + "answer-payment-error.txt");
		// endsWith pins the last four lines, so nothing may follow the error message.
		assertTrue(out.endsWith("\nctl:FECHAVENCIMIENTO=31/12/2026\nfin:1:VALOR=125.50\n"
				+ "rsp:code=0116\nrsp:userMessage=SALDO INSUFICIENTE\n"), out);
		// An answer made of only the string that the next check swaps inside answer-payment.txt
		// still reverses, giving rsp:code=0 and the success text.
		out = reverse(write("00000047110000"));
		assertTrue(out.endsWith("\nrsp:code=0\nrsp:userMessage=TRANSACCION REALIZADA CORRECTAMENTE\n"), out);

		// the full payment layout with a code other than 0000
		UCIException e = assertThrows(UCIException.class,
				() -> reverse(variant("answer-payment.txt", "00000047110000", "00000047110051")));
		// In the full payment layout the same swap makes the reverse fail with SIA-001 instead of
		// mapping a code.
		assertEquals("SIA-001", e.getCode());
	}

	@Test
	void valueWithoutMappingRow() throws Exception {
		// payment type X has no row
		UCIException e = assertThrows(UCIException.class,
				() -> reverse(variant("answer-payment.txt", "TVigen", "XVigen")));
		// Swapping "TVigen" for "XVigen" leaves a value with no mapping row, and the reverse stops
		// with UCI-022.
		assertEquals("UCI-022", e.getCode());
	}

	private static String reverse(String pAnswer) throws Exception {
		return Runner.run("Detail2Plain", "reverse", pAnswer, DIR + "payment.detail");
	}

	/** What the answer rules added: from ctl:FECHA to the end. */
	private static String answer(String pOut) {
		// If ctl:FECHA= is absent, indexOf gives -1 and substring throws, so the test fails rather
		// than comparing a wrong block.
		return pOut.substring(pOut.indexOf("ctl:FECHA="));
	}

	private static String variant(String pSample, String pOld, String pNew) throws Exception {
		String text = Files.readString(Path.of(DIR + pSample), StandardCharsets.ISO_8859_1);
		// If the sample lost pOld, replace would change nothing and the test would run on the
		// unmodified answer; this check stops that.
		assertTrue(text.contains(pOld));
		return write(text.replace(pOld, pNew));
	}

	private static String write(String pText) throws Exception {
		// Each call gets a unique name in tmp, so several variants in one test do not overwrite
		// each other.
		Path file = Files.createTempFile(tmp, "answer", ".txt");
		// Written as ISO-8859-1, the same charset used to read it, so every byte of the sample
		// goes back unchanged.
		Files.writeString(file, pText, StandardCharsets.ISO_8859_1);
		return file.toString();
	}
}
