/*
 * Runs a named Transform as a command-line tool or from tests. main checks the arguments, quiets
 * Hibernate logging, prints what run answers and turns a TorravioException into its code and
 * message with exit status 1. run loads the Transform by reflection and sets the shared session on
 * Helper. It reads the input file and the optional request file through read, then makes a Detail
 * the thread's request in RequestData. Finally it calls transform or reverse and renders the
 * result as a "key=" line followed by the data's text.
 */
package com.torravio.uci.core;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.common.exception.TorravioException;
import com.torravio.dto.management.Detail;
import com.torravio.uci.core.fit.RequestData;
import com.torravio.uci.core.transform.Transform;
import com.torravio.uci.core.transform.TransformData;
import com.torravio.uci.core.transform.parser.DetailParser;

import java.io.PrintStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one Transform as the host would:
 * Runner &lt;Transform&gt; transform|reverse &lt;input file&gt; [&lt;request file&gt;] [&lt;parameters&gt;].
 * A file named *.detail is a Detail in "name=value" lines; any other is the message text.
 */
public class Runner {

	private static final Logger HIBERNATE_LOG = Logger.getLogger("org.hibernate");

	public static void main(String[] args) throws Exception {
		// A bad argument list exits with 2, which keeps it apart from the 1 used when the
		// Transform fails.
		if (args.length < 3 || !(args[1].equals("transform") || args[1].equals("reverse"))) {
			System.err.println("Uso: Runner <Transform> transform|reverse <input file> [<request file>] [<parameters>]");
			System.exit(2);
		}
		HIBERNATE_LOG.setLevel(Level.SEVERE);
		// Autoflush is on, and ISO-8859-1 matches the charset read uses, so each byte of the
		// message comes out unchanged.
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.ISO_8859_1);
		try {
			out.print(run(args));
		} catch (TorravioException e) {
			System.err.println(e.getCode() + ": " + e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Runs the Transform the arguments name and answers what the Runner prints.
	 */
	public static String run(String... args) throws Exception {
		// A name without a dot is a simple class name in the channel transform package, so
		// "BanInter2Detail" loads com.torravio.uci.channel.transform.BanInter2Detail.
		String name = args[0].contains(".") ? args[0] : "com.torravio.uci.channel.transform." + args[0];
		Transform transform = (Transform) Class.forName(name).getDeclaredConstructor().newInstance();
		// This must come before read, because a DetailParser loads its structure through
		// Helper.getSession in fillFields.
		Helper.setSession(HbSession.getInstance().getSession());
		Serializable input = read(args[2]);
		Serializable request = args.length > 3 ? read(args[3]) : null;
		String parameters = args.length > 4 ? args[4] : null;
		// A Detail in the request file wins over a Detail input.
		if (request instanceof Detail) {
			RequestData.setRequest((Detail) request);
		} else if (input instanceof Detail) {
			RequestData.setRequest((Detail) input);
		}
		// reverse gets the one request as both the request it answers and the original request.
		TransformData result = args[1].equals("reverse") ? transform.reverse(input, parameters, request, request)
				: transform.transform(input, parameters);
		Serializable data = result.getData();
		String text;
		if (data instanceof Detail) {
			DetailParser parser = new DetailParser();
			parser.parse(data);
			text = parser.print();
		} else if ("".equals(data)) {
			text = (String) result.getParser().serialize();
		} else {
			text = String.valueOf(data);
		}
		return "key=" + result.getKey() + "\n" + text;
	}

	/**
	 * In a .detail file each line is split at its first '=', so a value may itself contain '='.
	 * Lines with no '=' or a leading '=' are skipped. For example, "rsp:code=0" sets rsp:code to
	 * "0", and serialize then builds the Detail.
	 */
	private static Serializable read(String pFile) throws Exception {
		String text = new String(Files.readAllBytes(Path.of(pFile)), StandardCharsets.ISO_8859_1);
		if (!pFile.endsWith(".detail")) {
			return text;
		}
		DetailParser parser = new DetailParser();
		for (String line : text.split("\r?\n")) {
			int equals = line.indexOf('=');
			if (equals > 0) {
				parser.setFieldValue(line.substring(0, equals), line.substring(equals + 1));
			}
		}
		return parser.serialize();
	}
}
