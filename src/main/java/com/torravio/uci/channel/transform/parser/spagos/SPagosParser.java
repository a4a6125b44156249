/*
 * Reads and writes ServiPagos frames as fixed-width text, where each field takes exactly the
 * number of characters configured for its name in the inherited field definitions. The frame is
 * split into header, general, transaction and footer sections, and each section's list of field
 * names depends on the direction flag and on the frame id. parse cuts fields off the front of the
 * string in list order. serialize pads or truncates each stored value to its length and
 * concatenates them in the same order. The order of steps matters: the header comes first, the
 * frame id read from the start of the general section picks the general list, and a count read in
 * the general section sizes the transaction list.
 */
package com.torravio.uci.channel.transform.parser.spagos;

import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.client.UCILogger;
import com.torravio.uci.common.Parameters;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementación para transformar el formato de ServiPagos
 */
public class SPagosParser extends Parser {

	/*
	 * CONSTANTES
	 */
	private static final String COD_ERROR_GLOBAL = "COD-ERROR-GLOBAL";
	private static final String NUM_POST = "NUM-POST";
	/**
	 * Separator used only by print between a field name and its value.
	 */
	private static final String EQUALS = " = ";
	private static final String CUENTA = "CUENTA";
	private static final String TA006 = "TA006";
	private static final String NUM_VALIDACION = "NUM-VALIDACION";
	private static final String NUM_TRANSACCIONES = "NUM-TRANSACCIONES";
	private static final String PIN_TRAMA = "PIN-TRAMA";
	private static final String COD_CAJERO = "COD-CAJERO";
	private static final String COD_AGENCIA = "COD-AGENCIA";
	private static final String ID_TRAMA = "ID-TRAMA";
	/*
	 * Variables
	 */
	private boolean input = false;
	/**
	 * These lists are rebuilt by the set*Fields methods during each parse or serialize, and print
	 * reads whatever lists the last of those calls left; before either runs they are empty, so
	 * print returns an empty string.
	 */
	private List<String> header = new ArrayList<String>();
	private List<String> general = new ArrayList<String>();
	private List<String> tx = new ArrayList<String>();
	private List<String> footer = new ArrayList<String>();

	/**
	 * Carga los campos desde el XML de acuerdo a la estructura definida
	 * 
	 * @param pStructure
	 *            Estructura
	 * @throws Exception
	 */
	public SPagosParser(String pStructure) throws Exception {
		// The structure must be set before fillFields so the definitions for that structure are
		// loaded; only "iServiPagos" makes the parser handle input frames, and any other name
		// leaves input false.
		super.setStructure(pStructure);
		if (pStructure.compareTo("iServiPagos") == 0)
			input = true;
		else if (pStructure.compareTo("oServiPagos") == 0)
			input = false;

		super.fillFields();
	}

	/**
	 * Leaves the structure unset and loads no field definitions; input stays false.
	 */
	public SPagosParser() throws Exception {

	}

	/**
	 * Setea los campos para el Header del mensaje
	 */
	public void setHeaderFields() throws Exception {
		// Replaced rather than cleared, so repeated parse or serialize calls never accumulate
		// names; the optional protocol header, when the parameter is on, always comes first.
		header = new ArrayList<String>();
		if (Parameters.getInstance().getBooleanValue("servipagos.header.manage"))
			header.add("PROTOCOL-HEADER");

		// Input and output headers share the source and sequence fields but begin with a different
		// message code and end with different trailing fields.
		if (input) {
			header.add("MESSAGE-TYPE-CODE");
			header.add("SOURCE-FI-NUMBER");
			header.add("SOURCE-TERMINAL-NUMBER");
			header.add("SOURCE-SEQUENCE-NUMBER");
			header.add("MESSAGE-SEQUENCE-NUMBER");
			header.add("TRANSACTION-CODE");
			header.add("SOURCE-DATE");
			header.add("SOURCE-TIME");
			header.add("SOURCE-ABA-NUMBER");
			header.add("SOURCE-BRANCH-NUMBER");
			header.add("SOURCE-BUSINESS-DATE");
			header.add("FORCE-POST-INDICATOR");
			header.add("REVERSAL-INDICATOR");
			header.add("TRANS-ACC-NBR");
			header.add("TRANSACTION-AMOUNT");
			header.add("AUT-FI-NBR");
			header.add("HOST-BUSINESS-DATE");
			header.add("STANDIN-AUTH-TYPE");
			header.add("STANDIN-AUTH-METOD");
			header.add("STANDIN-RESULT-CODE");
			header.add("CARD-APL-CODE");
		} else {
			header.add("REPLY-MESSAGE-CODE");
			header.add("SOURCE-FI-NUMBER");
			header.add("SOURCE-TERMINAL-NUMBER");
			header.add("SOURCE-SEQUENCE-NUMBER");
			header.add("MESSAGE-SEQUENCE-NUMBER");
			header.add("TRANSACTION-CODE");
			header.add("RESULT-CODE");
			header.add("ACCT-1-INFO-FLAG");
			header.add("HOST-DATA-INFO-FLAG");
			header.add("ACCT-1-NBR");
			header.add("ACCT-1-AVAIL-BAL");
			header.add("ACCT-1-CURR-BAL");
			header.add("ACCT-1-APPL-CODE");
		}
	}

	/**
	 * Setea los campos generales de acuerdo a la trama recibida
	 * 
	 * @param idTrama
	 */
	public void setGeneralFields(String idTrama) {
		// An id not matched below leaves this list empty, so no general fields are read or written
		// and no count field is set, which makes the transaction count 0.
		general = new ArrayList<String>();

		if (input) {
			if (idTrama.compareTo("TA001") == 0
					|| idTrama.compareTo("TA004") == 0) {
				general.add(ID_TRAMA);
				general.add(COD_AGENCIA);
				general.add(COD_CAJERO);
				general.add(PIN_TRAMA);
				general.add("CEROS-10");
				general.add("MONTO-TOTAL");
				general.add("NUM-LIBRETA");
				general.add("CEROS-8");
				general.add(NUM_TRANSACCIONES);
				general.add(NUM_VALIDACION);
			} else if (idTrama.compareTo(TA006) == 0) {
				general.add(ID_TRAMA);
				general.add(COD_AGENCIA);
				general.add(COD_CAJERO);
				general.add(PIN_TRAMA);
				general.add("FILLER-46");
				general.add(NUM_TRANSACCIONES);
				general.add(NUM_VALIDACION);
			} else if (idTrama.compareTo("TA053") == 0) {
				general.add(ID_TRAMA);
				general.add(COD_AGENCIA);
				general.add(COD_CAJERO);
				general.add(PIN_TRAMA);
				general.add("FILLER-46");
				general.add(NUM_TRANSACCIONES);
				general.add(NUM_VALIDACION);
				general.add(CUENTA);
				general.add("TX0-COD-MONEDA");
				general.add("REF-POST");
				general.add("NUM-LIBRETA");
				general.add("SALDO-CNT-POST");
				general.add("FLAG-PET-REC");
			} else if (idTrama.compareTo("TC054") == 0) {
				general.add(ID_TRAMA);
				general.add("FILLER-50");
				general.add(NUM_VALIDACION);
				general.add(CUENTA);
				general.add("TX0-COD-MONEDA");
			} else if (idTrama.compareTo("TC063") == 0) {
				general.add(ID_TRAMA);
				general.add("FILLER-50");
				general.add(NUM_VALIDACION);
				general.add(CUENTA);
				general.add("TIPO-CUENTA");
			} else if (idTrama.compareTo("TC065") == 0) {
				general.add(ID_TRAMA);
				general.add(COD_AGENCIA);
				general.add(COD_CAJERO);
				general.add(PIN_TRAMA);
				general.add("FILLER-46");
				general.add(NUM_TRANSACCIONES);
				general.add(NUM_VALIDACION);
				general.add(CUENTA);
				general.add("TX0-COD-MONEDA");
				general.add("NUM-LIBRETA");
				general.add("NUM-LIBRETA-NUEVA");
				general.add("NUM-CONTROL");
				general.add("SALDO-CUENTA");
			}
		} else {
			// Output frames TA001, TA004 and TA006 share one response layout.
			if (idTrama.compareTo("TA001") == 0
					|| idTrama.compareTo("TA004") == 0
					|| idTrama.compareTo(TA006) == 0) {
				general.add(ID_TRAMA);
				general.add(COD_AGENCIA);
				general.add(COD_CAJERO);
				general.add(NUM_VALIDACION);
				general.add(COD_ERROR_GLOBAL);
				general.add("NOMBRE-CLIENTE");
				general.add("TIPO-DOC");
				general.add("DOC-CLIENTE");
				general.add("COD-TRANSACCION");
				general.add("COD-ERROR-TRANSACCION");
				general.add("CEROS-48");
				general.add("REF-POST");
				general.add("SALDO-CUENTA");
			} else if (idTrama.equals("TA053")) {
				general.add(ID_TRAMA);
				general.add(COD_AGENCIA);
				general.add(COD_CAJERO);
				general.add(NUM_VALIDACION);
				general.add(COD_ERROR_GLOBAL);
				general.add("NOMBRE-CLIENTE");
				general.add("DIRECCION-CLIENTE");
				general.add(NUM_POST);
				general.add("POST-REST");
			} else if (idTrama.compareTo("TC054") == 0) {
				general.add(ID_TRAMA);
				general.add(NUM_VALIDACION);
				general.add(COD_ERROR_GLOBAL);
				general.add("REF-CNT-POSTEO");
				general.add("SALDO-LIBRETA");
			} else if (idTrama.compareTo("TC063") == 0) {
				general.add(ID_TRAMA);
				general.add(NUM_VALIDACION);
				general.add(COD_ERROR_GLOBAL);
				general.add("NOMBRE-CLIENTE-TEL");
				general.add("TELEFONOS");
			} else if (idTrama.compareTo("TC065") == 0) {
				general.add(ID_TRAMA);
				general.add(COD_AGENCIA);
				general.add(COD_CAJERO);
				general.add(NUM_VALIDACION);
				general.add(COD_ERROR_GLOBAL);
				general.add("NOMBRE-CLIENTE");
				general.add("DIRECCION-CLIENTE");
				general.add("CEROS-10");
			}
		}
	}

	/**
	 * Setea los campos de la transacción (si hay más de uno, hace un loop)
	 * 
	 * @param tramaEntrante
	 * @param numPosts
	 */
	public void setTxFields(String tramaEntrante, Integer numPosts) {
		// For input TA001, TA004 and TA006, each transaction adds ten names prefixed with its
		// index; for example numPosts 2 gives TX0-COD-TRANSACCION through TX0-CAMPO-8, then
		// TX1-COD-TRANSACCION through TX1-CAMPO-8, for 20 names. Other input ids loop but add
		// nothing, and output frames get one POST-DATA field only for TA053, whatever the count.
		tx = new ArrayList<String>();

		if (input) {
			for (int i = 0; i < numPosts; i++) {
				if (tramaEntrante.compareTo("TA001") == 0
						|| tramaEntrante.compareTo("TA004") == 0
						|| tramaEntrante.compareTo(TA006) == 0) {
					tx.add("TX" + i + "-COD-TRANSACCION");
					tx.add("TX" + i + "-COD-MONEDA");
					tx.add("TX" + i + "-CAMPO-1");
					tx.add("TX" + i + "-CAMPO-2");
					tx.add("TX" + i + "-CAMPO-3");
					tx.add("TX" + i + "-CAMPO-4");
					tx.add("TX" + i + "-CAMPO-5");
					tx.add("TX" + i + "-CAMPO-6");
					tx.add("TX" + i + "-CAMPO-7");
					tx.add("TX" + i + "-CAMPO-8");
				}
			}
		} else {
			if (tramaEntrante.compareTo("TA053") == 0)
				tx.add("POST-DATA");
		}
	}

	/**
	 * Setea los campos de footer
	 * 
	 * @param tramaEntrante
	 */
	public void setFooterFields(String tramaEntrante) {
		// Only input TA006 frames carry a footer: the document type, document and name.
		footer = new ArrayList<String>();

		if (input && tramaEntrante.compareTo(TA006) == 0) {
			footer.add("TIPO-DOC");
			footer.add("DOCUMENTO");
			footer.add("NOMBRE");
		}
	}

	/**
	 * Parsea el mensaje de entrada de acuerdo a la estructura
	 * 
	 * @param pMessage
	 *            Mensaje de entrada
	 */
	@Override
	public void parse(Serializable pMessage) throws Exception {

		// The message must be a String; any other Serializable fails here with a
		// ClassCastException.
		String trama = (String) pMessage;

		/************************** HEADER ****************************/
		setHeaderFields();
		trama = parseListFields(header, trama);

		/************************** GENERAL ****************************/
		String idTrama = trama.substring(0, 5);
		// The five characters after the header are the frame id, which is also the first field
		// that every general list reads.
		setGeneralFields(idTrama);
		trama = parseListFields(general, trama);

		/************************** TX ****************************/
		if (input) {
			// The count comes from the general section, so frames whose general list lacks
			// NUM-TRANSACCIONES get 0; a value such as "03" parses to 3, but any padding other
			// than digits makes Integer.valueOf throw.
			Integer numTx = Integer.valueOf(0);
			if (getFieldValue(NUM_TRANSACCIONES) != null)
				numTx = Integer.valueOf((String) getFieldValue(NUM_TRANSACCIONES));
			
			setTxFields(idTrama, numTx);
			trama = parseListFields(tx, trama);
		} else {
			// Among output layouts, only TA053 reads NUM-POST, so the other output frames get a
			// count of 0.
			Integer numPost = Integer.valueOf(0);
			if (getFieldValue(NUM_POST) != null)
				numPost = Integer.valueOf((String) getFieldValue(NUM_POST));
			
			setTxFields(idTrama, numPost);
			trama = parseListFields(tx, trama);
		}

		// Whatever text is left after the footer is dropped; trailing characters are never
		// checked.
		setFooterFields(idTrama);
		trama = parseListFields(footer, trama);
	}

	/**
	 * Parsea todos los campos de la lista recibida, en el mensaje serializado
	 * 
	 * @param listFields
	 *            lista de campos
	 * @param message
	 *            mensaje serializado
	 * @return el mensaje restante después de parsear los campos de manera
	 *         secuencial
	 * @throws Exception
	 */
	private String parseListFields(List<String> listFields, String message)
			throws Exception {

		// Each field consumes its length from the front, so the order of the list decides which
		// characters each field gets.
		String aditional = message;

		for (String field : listFields)
			aditional = parseField(field, aditional);

		return aditional;
	}

	/*
	 * Parsea un solo campo
	 * 
	 * @param name nombre del campo
	 * 
	 * @param message mensaje
	 * 
	 * @return el mensaje restante después de parsear el campo
	 * 
	 * @throws Exception
	 */
	private String parseField(String name, String message) throws Exception {

		try {

			// Looks the name up in the inherited definitions, keyed by field name.
			Tmessagestructurefields field = fields.get(name);

			if (field == null)
				throw new UCIException("SP-001", "No existe definido el campo "
						+ name);

			// For a length of 5 and a message "TA001X...", the value is "TA001" and "X..." is
			// returned. A message shorter than the length, or an undefined field, is reported
			// through the SP-002 exception in the catch.
			String value = message.substring(0, field.getLongitud().intValue());
			setFieldValue(name, value);

			return message.substring(field.getLongitud().intValue());
		} catch (Exception e) {
			throw new UCIException("SP-002", "Error al parsear el campo " + name
					+ ", longitud ");
		}
	}

	/**
	 * Obtiene un campo ServiPagos del mensaje serializado que se enviará al
	 * sistema externo
	 * 
	 * @param name
	 *            nombre del campo
	 * @return Valor que se mandará al sistema externo
	 * @throws Exception
	 */
	private String getValueByField(String name) throws Exception {

		try {

			Tmessagestructurefields field = fields.get(name);

			if (field == null)
				throw new UCIException("SP-003", "No existe definido el campo "
						+ name);

			// A missing value becomes empty, so the field is filled entirely with the pad
			// character.
			String value = (String) super.getFieldValue(name);
			if(value == null)
				value = "";
			
			// Values that are too long keep their leftmost characters.
			if (value.length() > field.getLongitud().intValue())
				value = value.substring(0, field.getLongitud().intValue());

			// Any non-null rellenoizquierda pads on the left, otherwise on the right; for example
			// a length of 6, the value "42" and pad "0" on the left give "000042". With no pad
			// character a short value is left short and fails the length check below.
			if ((value.length() < field.getLongitud().intValue())
					&& (field.getCaracterrelleno() != null)) {
				do {
					if (field.getRellenoizquierda() == null)
						value = value + field.getCaracterrelleno();
					else
						value = field.getCaracterrelleno() + value;

				} while (value.length() < field.getLongitud().intValue());
			}

			// Catches values that still do not match the length, for example when the pad string
			// is longer than one character and overshoots.
			if (value.length() != field.getLongitud().intValue())
				throw new UCIException("SP-004", "Error al serializar el campo "
						+ name + "=" + value + ", longitud="
						+ field.getLongitud());

			return value;
		} catch (Exception e) {
			// Every failure, including SP-003 and SP-004, is logged and rethrown as SP-005 with
			// the configured length, or null when the field is undefined.
			UCILogger.getInstance().severe(e.getMessage());
			throw new UCIException("SP-005", "Error al serializar el campo "
					+ name + ", longitud "
					+ (this.fields.get(name) == null ? null : this.fields.get(name).getLongitud()));
		}
	}

	/*
	 * Serializa un mensaje de ServiPagos
	 * 
	 * @throws Exception
	 */
	@Override
	public Serializable serialize() throws Exception {

		// Builds the frame in the same section order parse reads it, so a serialized frame can be
		// parsed back with the same definitions.
		String message = "";

		setHeaderFields();
		for (String field : header)
			message += getValueByField(field);

		// ID-TRAMA must already hold a value, since setGeneralFields calls compareTo on it.
		String idTrama = (String) super.getFieldValue(ID_TRAMA);
		setGeneralFields(idTrama);
		for (String field : general)
			message += getValueByField(field);

		// As in parse, the tx count is NUM-TRANSACCIONES for input frames and NUM-POST for output.
		String countField = input ? NUM_TRANSACCIONES : NUM_POST;
		// Same rule as parse: no stored count means no transaction fields, and a non-numeric count
		// throws.
		Integer numPost = Integer.valueOf(0);
		if (getFieldValue(countField) != null)
			numPost = Integer.valueOf((String) getFieldValue(countField));
		
		setTxFields(idTrama, numPost);
		for (String field : tx)
			message += getValueByField(field);

		setFooterFields(idTrama);
		for (String field : footer)
			message += getValueByField(field);

		// Returns the plain concatenation, with no separators or terminator between fields.
		return message;
	}

	/**
	 * Imprime en formato ServiPagos los valores del mensaje
	 * 
	 * @throws Exception
	 */
	public String print() throws Exception {

		// Values go through getValueByField, so print shows them padded or truncated as they would
		// be sent, and it throws on the same field errors as serialize.
		String trama = "";
		if (header.size() > 0)
			trama += "\n----- HEADER -----";
		for (String field : header)
			trama += "\n" + field + EQUALS + getValueByField(field);

		if (general.size() > 0)
			trama += "\n\n----- GENERAL -----";
		for (String field : general)
			trama += "\n" + field + EQUALS + getValueByField(field);

		if (tx.size() > 0)
			trama += "\n\n----- TRANSACTION -----";
		for (String field : tx)
			trama += "\n" + field + EQUALS + getValueByField(field);

		if (footer.size() > 0)
			trama += "\n\n----- FOOTER -----";
		for (String field : footer)
			trama += "\n" + field + EQUALS + getValueByField(field);

		return trama;
	}

}
