/*
 * Tests the core mapping and parsing rules against message structures written to the database
 * once, before any test runs. structures() opens a Hibernate session through Helper, inserts three
 * structures, their fields and four mapping rules from CORE_FIX to CORE_SEP, and commits. Each
 * test then builds parsers by structure name, so those rows must exist first. The tests cover
 * Mapper, the field-name check in setFieldValue, DetailParser's round trip, and the fixed,
 * separated and ISO layouts.
 */
package com.torravio.uci.core.transform;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.dto.GeneralResponse;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldTransform;
import com.torravio.uci.core.transform.mapping.Mapper;
import com.torravio.uci.core.transform.parser.DetailParser;
import com.torravio.uci.core.transform.parser.ISOParser;
import com.torravio.uci.core.transform.parser.PlainParser;
import org.hibernate.Session;
import org.hibernate.query.NativeQuery;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The rules every channel rests on: the Mapper, the Parser's name check and the core parsers.
 */
class CoreRulesTest {

	/** A rule class: joins its parameters, or answers null when the first is unset. */
	public static class Join extends FieldTransform {
		@Override
		public Object transform(Map<String, Object> pParameters) {
			// Only the first value the map yields is checked for null, so an unset first origin
			// field makes the rule give null.
			Object first = pParameters.values().iterator().next();
			// toArray(new String[0]) needs every parameter to be a String; with A="ab" and B="42"
			// the test expects "ab+42".
			return first == null ? null : String.join("+", pParameters.values().toArray(new String[0]));
		}
	}

	@BeforeAll
	static void structures() {
		Helper.setSession(HbSession.getInstance().getSession());
		Session s = Helper.getSession();
		s.beginTransaction();
		sql("INSERT INTO Tmessagestructure (cestructura, caracterdefin) VALUES (?, ?)", "CORE_FIX", null);
		// The character code of '|' is stored here, and the separated test splits "1||3" on '|';
		// the other two structures store null.
		sql("INSERT INTO Tmessagestructure (cestructura, caracterdefin) VALUES (?, ?)", "CORE_SEP", (int) '|');
		sql("INSERT INTO Tmessagestructure (cestructura, caracterdefin) VALUES (?, ?)", "CORE_ISO", null);
		// A covers positions 1 to 3 and B covers 4 to 8. C starts at 9 with length -1, and the
		// fixed test reads it as the rest of the message.
		field("CORE_FIX", "A", 1, 1, 3, " ", null, null);
		// With fill "0" and "1" here, the test expects B="7" to serialize as "00007", while A="x"
		// is padded on the right to "x  ".
		field("CORE_FIX", "B", 2, 4, 5, "0", "1", null);
		field("CORE_FIX", "C", 3, 9, -1, null, null, null);
		field("CORE_SEP", "X", 1, null, null, null, null, null);
		field("CORE_SEP", "Y", 2, null, null, null, null, null);
		field("CORE_SEP", "Z", 3, null, null, null, null, null);
		field("CORE_ISO", "F1", 1, null, 4, "0", "1", "0");
		// Length 0 with this header gives F2 a two-digit length prefix in the ISO test, so
		// "05HELLO" reads as HELLO.
		field("CORE_ISO", "F2", 2, null, 0, null, null, "2");
		field("CORE_ISO", "F3", 3, null, 3, " ", null, null);
		rule("X", 1, "B", null, null);
		rule("Y", 2, null, null, "FIJO");
		rule("Z", 3, "A,B", Join.class.getName(), null);
		// Origin C is never set in the mapper test, so Join returns null, and the test expects C
		// to stay unstored.
		rule("C", 4, "C", Join.class.getName(), null);
		// The commit makes every row visible before any test builds a parser.
		s.getTransaction().commit();
	}

	private static void field(String structure, String name, Integer orden, Integer start, Integer length,
			String fill, String left, String header) {
		sql("INSERT INTO Tmessagestructurefields (cestructura, cnombre, orden, posiciondeinicio, longitud, caracterrelleno, rellenoizquierda, tipocabecera) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				structure, name, orden, start, length, fill, left, header);
	}

	private static void rule(String destiny, int orden, String origin, String clase, String valor) {
		sql("INSERT INTO Tmappingfields (cestructura_origen, cestructura_destino, cnombre_destino, orden, campos_origen, clase, valor) VALUES (?, ?, ?, ?, ?, ?, ?)",
				"CORE_FIX", "CORE_SEP", destiny, orden, origin, clase, valor);
	}

	private static void sql(String statement, Object... values) {
		NativeQuery<?> query = Helper.getSession().createNativeQuery(statement);
		for (int i = 0; i < values.length; i++) {
			// JDBC positional parameters start at 1, and null values are bound as they are.
			query.setParameter(i + 1, values[i]);
		}
		query.executeUpdate();
	}

	@Test
	void mapperRunsClassCopyAndFixedRulesAndLeavesNullUnstored() throws Exception {
		PlainParser origin = new PlainParser("CORE_FIX");
		origin.setFieldValue("A", "ab");
		origin.setFieldValue("B", "42");
		PlainParser destiny = (PlainParser) new Mapper(origin, new PlainParser("CORE_SEP")).getDestiny();
		assertEquals("X=42\nY=FIJO\nZ=ab+42\n", destiny.print());
		assertNull(destiny.getFieldValue("C"));
		// rule() only writes CORE_FIX to CORE_SEP rules, so the reverse mapping has none and must
		// fail with UCI-003.
		UCIException none = assertThrows(UCIException.class, () -> new Mapper(destiny, new PlainParser("CORE_FIX")));
		assertEquals("UCI-003", none.getCode());
	}

	@Test
	void parserTakesOnlyDefinedNamesUnlessTheStructureHasNone() throws Exception {
		PlainParser plain = new PlainParser("CORE_SEP");
		plain.setFieldValue("X", "1");
		// The three-argument form stores the value under "ctl:Z", which is then read back by that
		// name.
		plain.setFieldValue("Z", "ctl:Z", "2");
		assertEquals("2", plain.getFieldValue("ctl:Z"));
		assertEquals("UCI-002", assertThrows(UCIException.class, () -> plain.setFieldValue("W", "3")).getCode());
		DetailParser detail = new DetailParser();
		// DetailParser has no structure, so any field name is accepted.
		detail.setFieldValue("anything", "4");
		assertEquals("4", detail.getFieldValue("anything"));
		assertEquals("UCI-001", assertThrows(UCIException.class, () -> new PlainParser("NONE")).getCode());
	}

	@Test
	void detailParserTurnsADetailIntoNamesAndBack() throws Exception {
		Detail det = new Detail();
		det.setChannel("BNT");
		det.setCompany(2);
		det.setMessageid("M1");
		det.getFields().add(new Field("MONTO", "10.50"));
		Table fin = new Table("FINANCIERO");
		Record record = new Record(1);
		record.getFields().add(new Field("VALOR", "10.50"));
		fin.getRecords().add(record);
		Table other = new Table("TPERSONAS");
		Record person = new Record(0);
		person.getFields().add(new Field("NOMBRE", "ANA"));
		other.getRecords().add(person);
		det.getTables().add(fin);
		det.getTables().add(other);
		GeneralResponse response = new GeneralResponse("0");
		response.setUserMessage("OK");
		det.setResponse(response);
		DetailParser parser = new DetailParser();
		parser.parse(det);
		String names = "channel=BNT\ncompany=2\nmessageid=M1\nctl:MONTO=10.50\nfin:1:VALOR=10.50\n"
				+ "{TPERSONAS}:0:NOMBRE=ANA\nrsp:code=0\nrsp:userMessage=OK\n";
		assertEquals(names, parser.print());
		// Adding record 0 to the fin table makes serialize place it before record 1. Removing it
		// and parsing again must give back the original names.
		parser.setFieldValue("fin:0:VALOR", "1");
		Detail back = (Detail) parser.serialize();
		assertEquals(Integer.valueOf(2), back.getCompany());
		assertEquals(0, back.getTables().get(0).getRecords().get(0).getNumber());
		back.getTables().get(0).getRecords().remove(0);
		DetailParser again = new DetailParser();
		again.parse(back);
		assertEquals(names, again.print());
	}

	@Test
	void plainParserReadsAndWritesFixedAndSeparatedLayouts() throws Exception {
		PlainParser fixed = new PlainParser("CORE_FIX");
		fixed.parse("ab 00042rest of it");
		assertEquals("A=ab \nB=00042\nC=rest of it\n", fixed.print());
		fixed.setFieldValue("A", "x");
		fixed.setFieldValue("B", "7");
		assertEquals("x  00007rest of it", fixed.serialize());
		// Seven characters cannot fill B, which ends at position 8, so parsing fails with UCI-004.
		assertEquals("UCI-004", assertThrows(UCIException.class, () -> fixed.parse("ab 0004")).getCode());
		PlainParser separated = new PlainParser("CORE_SEP");
		separated.parse("1||3");
		assertEquals("X=1\nY=\nZ=3\n", separated.print());
		separated.setFieldValue("Y", "2");
		assertEquals("1|2|3", separated.serialize());
		// Two values for three fields fail with UCI-004.
		assertEquals("UCI-004", assertThrows(UCIException.class, () -> separated.parse("1|2")).getCode());
	}

	@Test
	void isoParserReadsFixedAndLengthPrefixedFieldsAndRefusesAShortMessage() throws Exception {
		ISOParser iso = new ISOParser("CORE_ISO");
		iso.parse("001205HELLOab ");
		assertEquals("F1=0012\nF2=HELLO\nF3=ab \n", iso.print());
		iso.setFieldValue("F1", "9");
		iso.setFieldValue("F2", "HI");
		assertEquals("000902HIab ", iso.serialize());
		// The prefix 09 asks for nine characters, but only five follow.
		assertEquals("UCI-004", assertThrows(UCIException.class, () -> iso.parse("001209HELLO")).getCode());
		iso.setFieldValue("F3", "abcd");
		iso.setFieldValue("F1", "");
		// An empty F1 serializes as four zeros; only those first four characters are checked.
		assertEquals("0000", ((String) iso.serialize()).substring(0, 4));
	}
}
