package com.torravio.uci.channel.transform.mapping.trampro;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.helper.FormatDates;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransaction;
import com.torravio.hb.persistence.uci.TExternalDescriptionTransactionKey;
import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Date;
import java.util.Map;

/**
 * Builds the ticket text from origin fields, with "|" separating the printed lines.
 */
public class TramproTicket extends FieldTransform {

	/**
	 * Genera el comprobante del deposito u otra operacion
	 * 
	 * @param pParameters
	 *            parametros extra de la transformacion
	 * @return Retorna el recibo de la operacion
	 */
	@Override
	public Object transform(Map<String, Object> pParameters) throws Exception {
		String structure = this.origin.getStructure();
		String header = null;
		String costumer = null;
		// Structure "salidaTrampro2" gets only the header plus a closing "|"; any other structure
		// gets header, "|", customer and "|".
		if (structure.equals("salidaTrampro2")) {
			// Agregamos un | al final especificando la no existencia de datos
			// adicionales
			return this.headerFill() + "|";
		}
		header = this.headerFill();
		costumer = this.messageFill();
		return header + "|" + costumer;
	}

	/**
	 * Crea la cabecera del ticket
	 * 
	 * @return Retorna la cabecera
	 * @throws Exception
	 *             Cuando hay error en la consulta a las tablas o obtencion
	 *             datos.
	 */
	private String headerFill() throws Exception {
		// Datos Posicion 1
		String title = "ENTIDAD EJEMPLO";
		String date = this.origin.getFieldValue("O-certif-DATE").toString();
		Date fecha = ApplicationDates.getInstance().getDataBaseDate();
		String time = "\t"
				+ FormatDates.getInstance().getTimeFormat().format(fecha);
		String terminal = this.origin.getFieldValue("i-msg-terminal")
				.toString();
		// Title, date and time are joined with no separator between them; the time carries a
		// leading tab.
		String line1 = title + date + time + "  " + terminal + "|";

		// Datos Posicion 2
		String account = "CUENTA:"
				+ this.origin.getFieldValue("O-certif-CUENTA").toString();
		String amount = "  VALOR: "
				+ this.origin.getFieldValue("O-certif-VALOR").toString();
		String line2 = account + amount + "|";

		// Datos Posición 3
		String mode = "MODO: "
				+ this.origin.getFieldValue("O-certif-RV").toString() + "   ";
		String nemonic = origin.getFieldValue("O-certif-NEMONICO").toString()
				.trim();

		TExternalDescriptionTransactionKey trampro = new TExternalDescriptionTransactionKey(
				"TPR", nemonic);

		// Same ("TPR", mnemonic) lookup as the receipt; with no row, the mnemonic is printed.
		TExternalDescriptionTransaction description = Helper
				.getSession().get(TExternalDescriptionTransaction.class,
						trampro);

		String transaction = description == null ? nemonic : description.getDescripcion();
		String line3 = mode + transaction + "|";

		// Datos Posición 4
		String message = this.origin.getFieldValue("o-certif-when-compiled")
				.toString()
				+ this.origin.getFieldValue("o-certif-Prog").toString()
				+ this.origin.getFieldValue("O-certif-TRMNL-SEQ-NO").toString()
				+ "*"
				+ this.origin.getFieldValue("O-certif-SYS-SEQ-NO").toString()
				+ "*"
				+ this.origin.getFieldValue("O-certif-TRMNL-NO").toString()
				+ "*"
				+ this.origin.getFieldValue("O-certif-TELLER-NO").toString()
				+ "*" + this.origin.getFieldValue("O-certif-TRN-CODE").toString();
		String line4 = message;

		// line4 has no trailing "|"; transform appends one.
		return line1 + line2 + line3 + line4;
	}

	/**
	 * Completa y formatea el ticket
	 * 
	 * @return Retorna una cadena con el mensaje
	 * @throws Exception
	 *             Cuando existan erroes en la consulta o los datos
	 */
	private String messageFill() throws Exception {
		// The customer name is trimmed and terminated with "|".
		return this.origin.getFieldValue("O-CERTIF-CLI").toString().trim() + "|";
	}

}
