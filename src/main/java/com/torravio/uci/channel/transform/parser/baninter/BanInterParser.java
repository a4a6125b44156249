/*
 * Parses and serializes fixed-width BanInter messages using the field lengths in the inherited
 * field definitions. The constructor selects request or reply direction from the structure name
 * and loads those definitions. parse and serialize both rebuild the ordered field list, choosing
 * the short or full request layout by whether the message type is "AR". parse then cuts the
 * message field by field into values; serialize pads or truncates each value to its length and
 * concatenates them. print lists the fields of the most recently built layout with their
 * serialized values.
 */
package com.torravio.uci.channel.transform.parser.baninter;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.common.Parameters;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BanInterParser extends Parser {

	/**
	 * Only "iBanInter" sets request mode; any other structure name leaves the reply layout.
	 */
	private boolean input = false;

	/**
	 * Shared by parse, serialize and print and replaced on every rebuild, so print shows the
	 * layout chosen by the last parse or serialize.
	 */
	private List<String> messageFields = new ArrayList<String>();

	public BanInterParser(String originStructure) throws Exception {
		setStructure(originStructure);
		if (originStructure.equals("iBanInter"))
			input = true;
		else if (originStructure.equals("oBanInter")) {
			input = false;
		}
		super.fillFields();
	}

	/**
	 * When the header property is on, PROTOCOL-HEADER is placed first. For requests, caso 0
	 * selects the short 10-entry layout and any other value the full 40-entry one; replies always
	 * use the same 16 entries and ignore caso.
	 */
	private void setRqMessageFields(int caso) throws Exception {

		messageFields = new ArrayList<String>();
		if (Parameters.getInstance().getBooleanValue("baninter.header.manage")) {
			messageFields.add("PROTOCOL-HEADER");
		}

		if (input) {
			if (caso != 0) {
				messageFields.add("MESSAGE-TYPE-CODE");
				messageFields.add("SOURCE-FI-NUMBER");
				messageFields.add("SOURCE-TERMINAL-NUMBER");
				messageFields.add("SOURCE-SEQUENCE-NUMBER");
				messageFields.add("MESSAGE-SEQUENCE-NUMBER");
				messageFields.add("TRANSACTION-CODE");
				messageFields.add("SOURCE-DATE");
				messageFields.add("SOURCE-TIME");
				messageFields.add("SOURCE-ABA-NUMBER");
				messageFields.add("SOURCE-BRANCH-NUMBER");
				messageFields.add("SOURCE-BUSINESS-DATE");
				messageFields.add("SOURCE-TERMINAL-TYPE");
				messageFields.add("SOURCE-SURCHARGE");
				messageFields.add("SOURCE-PASSTHRU-FILLER");
				messageFields.add("FORCE-POST-INDICATOR");
				messageFields.add("REVERSAL-INDICATOR");
				messageFields.add("TRANS-ACCT-NBR");
				messageFields.add("TRANSACTION-AMOUNT");
				messageFields.add("AUTH-FI-NBR");
				messageFields.add("HOST-BUSINESS-DATE");
				messageFields.add("STANDIN-AUTH-TYPE");
				messageFields.add("STANDIN-AUTH-METHOD");
				messageFields.add("STANDIN-RESULT-CODE");
				messageFields.add("PIN-VERIFY-FLAG");
				messageFields.add("TRACK-II-VALID-FLAG");
				messageFields.add("ENCRYPTED-PIN");
				messageFields.add("TRACK-2-DATA");
				messageFields.add("CARD-APPL-CODE");
				messageFields.add("OTHER-FI");
				messageFields.add("OTHER-APPL");
				messageFields.add("OTHER-ACCT");
				messageFields.add("INTERNAL-IND");
				messageFields.add("PAYEE-CODE");
				messageFields.add("PAYEE-ACCOUNT");
				messageFields.add("NOTIFY-CODE");
				messageFields.add("NOTIFY-CARD");
				messageFields.add("FINAL-AMOUNT");
				messageFields.add("PAYEE-CODE-1");
				messageFields.add("PAYEE-ACCOUNT-1");
				messageFields.add("PROTOCOL-TRAILER");
			} else {
				messageFields.add("MESSAGE-TYPE-CODE");
				messageFields.add("SOURCE-FI-NUMBER");
				messageFields.add("SOURCE-TERMINAL-NUMBER");
				messageFields.add("SOURCE-SEQUENCE-NUMBER");
				messageFields.add("MESSAGE-SEQUENCE-NUMBER");
				messageFields.add("TRANSACTION-CODE");
				messageFields.add("SOURCE-DATE");
				messageFields.add("SOURCE-TIME");
				messageFields.add("SOURCE-BUSINESS-DATE");
				messageFields.add("PROTOCOL-TRAILER");
			}
		} else {
			messageFields.add("REPLY-MESSAGE-CODE");
			messageFields.add("FILLER");
			messageFields.add("RESULT-CODE");
			messageFields.add("ACCT-1-INFO-FLAG");
			messageFields.add("HOST-DATA-INFO-FLAG");
			messageFields.add("ACCT-1-NBR");
			messageFields.add("ACCT-1-AVAIL-BAL");
			messageFields.add("ACCT-1-CURR-BAL");
			messageFields.add("ACCT-1-APPL-CODE");
			messageFields.add("HOST-PASSTHRU-FIELD");
			messageFields.add("ACCT-2-NBR");
			messageFields.add("ACCT-2-AVAIL-BAL");
			messageFields.add("ACCT-2-CURR-BAL");
			messageFields.add("ACCT-2-APPL-CODE");
			messageFields.add("PAYEE-CODE");
			messageFields.add("PAYEE-ACCOUNT");
		}
	}

	@Override
	public void parse(Serializable pMessage) throws Exception {
		String message = (String) pMessage;

		// A message type of "AR" in the first two characters selects the short layout; a message
		// shorter than two characters makes substring throw.
		if (message.substring(0, 2).compareTo("AR") != 0) {
			setRqMessageFields(1);
		} else {
			setRqMessageFields(0);
		}
		if (this.messageFields.size() > 0) {
			// The returned remainder is not used afterwards, so characters beyond the last listed
			// field are ignored.
			message = parseListFields(this.messageFields, message);
		}
	}

	private String parseListFields(List<String> listFields,
			String adicionalParsing) throws Exception {
		String aditional = adicionalParsing;
		for (String field : listFields) {
			aditional = parseField(field, aditional);
		}
		return aditional;
	}

	/**
	 * Stores the first longitud characters as the field value and returns the rest. With a length
	 * of 2, "TR1017" stores "TR" and returns "1017". Every failure, including an undefined field
	 * or a message too short, is rethrown as BI-002, so BI-001 never reaches the caller.
	 */
	private String parseField(String nameField, String message) throws Exception {
		try {
			Tmessagestructurefields field = fields
					.get(nameField);
			if (field == null) {
				throw new UCIException("BI-001", "El campo " + nameField
						+ " no esta definido.");
			}
			String value = message.substring(0, field.getLongitud().intValue());
			setFieldValue(nameField, value);
			return message.substring(field.getLongitud().intValue());
		} catch (Exception e) {
			throw new UCIException("BI-002", "Error al parsear el campo "
					+ nameField);
		}
	}

	/**
	 * A null value becomes empty, and a longer value is truncated to the field length. A shorter
	 * value is padded with the fill character, on the left when rellenoizquierda is set, otherwise
	 * on the right: length 5 with left fill "0" turns "42" into "00042". Any failure is rethrown
	 * as BI-004 with the length, or null when the field is undefined.
	 */
	private String getValueByField(String nameField) throws Exception {
		try {
			Tmessagestructurefields field = fields
					.get(nameField);
			if (field == null) {
				throw new UCIException("BI-001", "No existe definido el campo "
						+ nameField);
			}
			String value = (String) getFieldValue(nameField);
			if (value == null) {
				value = "";
			}

			if (value.length() > field.getLongitud().intValue()) {
				value = value.substring(0, field.getLongitud().intValue());
			}
			if (value.length() < field.getLongitud().intValue()
					&& field.getCaracterrelleno() != null) {
				// Only whether rellenoizquierda is null decides the padding side; its value is
				// never read.
				do {
					if (field.getRellenoizquierda() == null) {
						value = value + field.getCaracterrelleno();
					} else {
						value = field.getCaracterrelleno() + value;
					}
				} while (value.length() < field.getLongitud().intValue());
			}
			// This fails for short values when no fill character is defined, and for fill strings
			// longer than one character that overshoot the length.
			if (value.length() != field.getLongitud().intValue()) {
				throw new UCIException("BI-003", "Error al serializar el campo "
						+ nameField + "=" + value + ", longitud="
						+ field.getLongitud());
			}
			return value;
		} catch (Exception e) {
			throw new UCIException("BI-004", "Error al serializar el campo "
					+ nameField + ", longitud "
					+ (fields.get(nameField) == null ? null : fields.get(nameField)
							.getLongitud()));
		}
	}

	@Override
	public Serializable serialize() throws Exception {
		String serializable = "";
		try {
			String code = (String) getFieldValue("MESSAGE-TYPE-CODE");
			// A type code of "AR" selects the short layout and any other code the full request
			// layout.
			if (code.compareTo("AR") != 0) {
				setRqMessageFields(1);
			} else {
				setRqMessageFields(0);
			}
		} catch (NullPointerException np) {
			setRqMessageFields(1);
		}
		for (String field : messageFields) {
			serializable = serializable + getValueByField(field);
		}
		return serializable;
	}

	/**
	 * Values are shown as serialize would produce them, so a field that cannot be serialized makes
	 * print throw BI-004.
	 */
	public String print() throws Exception {
		String cad = "";
		if (this.messageFields.size() > 0) {
			cad = cad + "\n----- MESSAGE -----";

		}
		for (String field : this.messageFields) {
			cad = cad + "\n" + field + " = " + getValueByField(field);
		}
		return cad;
	}

	/**
	 * Binds a Hibernate session to Helper before constructing the parser, then parses a sample
	 * request that does not start with "AR", so the full layout applies, and prints the result.
	 */
	public static void main(String[] args) {
		try {
			HbSession hb = com.torravio.common.conectivity.HbSession
					.getInstance();
			Helper.setSession(hb.getSession());
			BanInterParser bnt = new BanInterParser("iBanInter");
			String tmp = "TR10170003600247524750520-0510272319400000600991000005102800000000000000000000000000000000050000000000000000000000000000005000+1017051028040000010000000000000000;6009953800255219=0701101?000000000000000100000000000000000+0000003623200000000000000000000000000000000000000000000000000000000000000000200000000000000000000000000000                                                                                                     ";
			bnt.parse(tmp);
			System.out.println(bnt.print());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
