/*
 * Fills record 0 of TPERSONASBOLETINADAS with an identification number and its type, choosing the
 * source field by identific_tip. It returns an empty string because the work is done through
 * destiny.
 */
package com.torravio.uci.channel.transform.mapping.lote;

import com.torravio.uci.core.transform.mapping.FieldTransform;

import java.util.Map;

/**
 * Asigna la identificacion y su tipo segun el tipo de identificacion recibido
 */
public class SetIdentified extends  FieldTransform{

	/**
	 * Generic field pattern; each call pairs it with the concrete table, record and column path.
	 */
	private static final String FIELD = "{TABLA}:{REGISTRO}:{CAMPO}";
	
	@Override
	public Object transform(Map<String, Object> parameters) throws Exception {
		String nro_ruc = (String) origin.getFieldValue("identific_nro");
		String nro_dni = (String) origin.getFieldValue("identific_add");
		String typ_nro = (String) origin.getFieldValue("identific_tip");
		// identific_tip "1" takes identific_add with type "1", and a single space takes
		// identific_nro with type "9". Any other value, including an empty string, writes nothing.
		// The chosen number is trimmed before it is stored.
		if (typ_nro.compareTo("1")==0){//intifier dni
			destiny.setFieldValue(FIELD, "{TPERSONASBOLETINADAS}:0:IDENTIFICACION", nro_dni.trim());
			destiny.setFieldValue(FIELD, "{TPERSONASBOLETINADAS}:0:TIPOIDENTIFICACION", "1");
		}else if (typ_nro.compareTo(" ")==0){//intifier ruc
			destiny.setFieldValue(FIELD, "{TPERSONASBOLETINADAS}:0:IDENTIFICACION", nro_ruc.trim());
			destiny.setFieldValue(FIELD, "{TPERSONASBOLETINADAS}:0:TIPOIDENTIFICACION", "9");
		}
		return "";
	}

}
