package com.torravio.uci.channel.transform.mapping.baninter;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.uci.Tchannelbranchmapper;
import com.torravio.uci.channel.transform.mapping.CharacterTransform;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.mapping.FieldMapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the branch and office of a BNT terminal, stores them in the destination, and fills the
 * conciliation controls.
 */
public class BanInterBranch extends FieldMapping {

	private static final String HQL_OFFICE = "FROM com.torravio.hb.persistence.uci.Tchannelbranchmapper t "
			+ "WHERE t.pk.ccanal = 'BNT' "
			+ "AND t.pk.cpersona_compania = '2' "
			+ "AND t.pk.codigosucursal = :office "
			+ "AND t.pk.codigooficina = :branch";

	public Object map(Map<String, Object> pValue)
			throws Exception {
		if ((pValue == null) || (pValue.size() != 1)) {
			throw new UCIException(
					"M100",
					"El campo que almacena el codigo de la agencia esta mal mapeado");
		}

		String branchNumber = pValue.values().iterator().next().toString();
		// The first character is dropped. The rest is matched as codigooficina, with
		// codigosucursal fixed at "000".
		branchNumber = branchNumber.substring(1);
		
		//Obtengo el codigo de sucursal y de oficina
		UtilHB util = new UtilHB(HQL_OFFICE);
		util.setString("branch", branchNumber);
		util.setString("office", "000");
		Tchannelbranchmapper tchannelbranchmapper = (Tchannelbranchmapper) util
				.getObject();

		// An unregistered code stops the mapping with BNT-010.
		if (tchannelbranchmapper == null) {
			throw new UCIException("BNT-010",
					"La oficina y la sucursal no estan registradas "
							+ branchNumber);
		}
		Integer branch = tchannelbranchmapper.getCsucursal();
		Integer office = tchannelbranchmapper.getCoficina();
		
		//Establezco la sucursal y oficina de origen a partir del terminal
		destiny.setFieldValue("originbranch", branch);
		destiny.setFieldValue("originoffice", office);
		
		//Seteo los campos de conciliacion
		setConcilliation();

		//Valor por defecto deseado
		return "";
	}

	/**
	 * 
	 * ctl:{CAMPO} - Controles Generales
	 * </br> ctl:TIPODISPOSITIVO - Tipo de Dispositivo
	 * </br> ctl:IDDISPOSITIVO - Número de Dispositivo
	 * </br> ctl:FTRANSACCION - Fecha y hora de la transaccion
	 * </br> ctl:ABA - Numero ABA de origen
	 * </br> ctl:FORWARD - Indicador de mensaje FR
	 *
	 */
	private void setConcilliation() throws Exception {
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:TIPODISPOSITIVO",
				"ATM");
		destiny
				.setFieldValue("ctl:{CAMPO}", "ctl:IDDISPOSITIVO",
						origin
								.getFieldValue("SOURCE-TERMINAL-NUMBER"));
		String date = (String) origin.getFieldValue("SOURCE-DATE");
		// SOURCE-DATE is read as yyMMdd and SOURCE-TIME as HHmmss, and each needs at least six
		// characters. The result is "20yy-MM-dd HH:mm:ss.0".
		date = "20" + date.substring(0, 2) + "-" + date.substring(2, 4) + "-"
				+ date.substring(4, 6);
		String time = (String) origin.getFieldValue("SOURCE-TIME");
		time = time.substring(0, 2) + ":" + time.substring(2, 4) + ":"
				+ time.substring(4, 6);
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:FTRANSACCION", date + " "
				+ time + ".0");
		// The ABA number loses its leading zeros through CharacterTransform; the map key is
		// ignored.
		CharacterTransform ct = new CharacterTransform();
		Map<String, Object> transform = new HashMap<String,Object>();
		String aba = (String) origin.getFieldValue("SOURCE-ABA-NUMBER");
		transform.put("", aba);
		destiny.setFieldValue("ctl:{CAMPO}", "ctl:ABA", ct.transform(transform));
		String message = (String) origin.getFieldValue("MESSAGE-TYPE-CODE");
		// FORWARD is "1" only for message type "FR".
		if (message.compareTo("FR") == 0) {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:FORWARD", "1");
		} else {
			destiny.setFieldValue("ctl:{CAMPO}", "ctl:FORWARD", "0");
		}
	}

}
