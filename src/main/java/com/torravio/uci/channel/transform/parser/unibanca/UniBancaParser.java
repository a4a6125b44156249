package com.torravio.uci.channel.transform.parser.unibanca;

import com.torravio.common.Helper;
import com.torravio.common.conectivity.HbSession;
import com.torravio.common.exception.TorravioException;
import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.common.UCIException;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UniBancaParser extends Parser {

	/**
	 * Constructor de la clase
	 * 
	 * @param pStructure nombre de la estructura asociada
	 * @throws Exception errores inesperados
	 */
	public UniBancaParser(String pStructure) throws Exception {
		setStructure(pStructure);
		super.fillFields();
	}

	/**
	 * Metodo por el que se inician las funcionalidades del parseo
	 */
	public void parse(Serializable pMessage) throws Exception {

		if (pMessage instanceof Exception) {
			errorCode = "ERR";
			errorMessage = ((Exception) pMessage).getMessage();
			if (pMessage instanceof TorravioException) {
				errorCode = ((TorravioException) pMessage).getCode();
			}
			if (pMessage instanceof UCIException) {
				errorCode = ((UCIException) pMessage).getCode();
			}
			hasError = true;
			return;
		}
		String message = (String) pMessage;

		/* Por si la lista tiene detalle */
		List<String> fData = new ArrayList<String>();
		try {
			if (structureData.getCaracterdefin() != null) {
				int car = structureData.getCaracterdefin();
				String st[] = message.split(Pattern.quote("" + ((char) car)));
				for (String string : st) {
					fData.add(string);
				}
			}
		} catch (NullPointerException e) {
		}
		parseFields(fData, message);

	}

	/**
	 * Parsea los datos del mensaje a partir de la definicion especificada
	 * 
	 * @param fData lista de mensajes
	 * @param message Mensaje entrante.
	 * @throws Exception errores esperados
	 */
	private void parseFields(List<String> fData, String message) throws Exception {

		for (Tmessagestructurefields mf : lfields) {

			try {
				String value = null;

				if (!fData.isEmpty()) {
					value = fData.get(mf.getOrden().intValue() - 1);
				}

				else {
					if (mf.getLongitud().intValue() == -1) {
						value = message.substring(mf.getPosiciondeinicio().intValue() - 1, message.length());
					} else {

						value = message.substring(mf.getPosiciondeinicio().intValue() - 1,
								mf.getPosiciondeinicio().intValue() - 1 + mf.getLongitud().intValue());
					}
					if (mf.getLongitud() < 1) {
						value = message.substring(mf.getPosiciondeinicio() - 1);
						setFieldValue(mf.getPk().getCnombre(), value);
						return;
					}
					value = message.substring(mf.getPosiciondeinicio().intValue() - 1,
							mf.getPosiciondeinicio().intValue() - 1 + mf.getLongitud().intValue());
				}

				setFieldValue(mf.getPk().getCnombre(), value);
			} catch (Exception e) {
				throw new Exception("Error al Parsear " + mf.getPk().getCnombre(), e);
			}

		}
	}

	/**
	 * Devuelve el Mensaje Actual como una cadena
	 * 
	 * @return texto fijo
	 * @throws Exception errores esperados
	 */

	public String print() throws Exception {
		/* Mostrar resultado */
		return "EN CONSTRUCCION";
	}

	/**
	 * Funcion de serializar los campos llenados
	 * 
	 * @return Mensaje formado en serializado
	 * @throws Exception errores esperados
	 */
	@Override
	public Serializable serialize() throws Exception {
		String data = "";
		Object oValue;
		String value;
		try {
			boolean first = true;
			for (Tmessagestructurefields mf : lfields) {
				oValue = getFieldValue(mf.getPk().getCnombre());
				value = "";
				if (oValue != null) {
					value = "" + oValue;
				}
				if (structureData.getCaracterdefin() != null) {
					data = data + (first ? "" : (char) structureData.getCaracterdefin().intValue()) + value;
					first = false;
				} else if (mf.getLongitud() == -1) {
					data = data + value;
				} else {
					/* Cuando hay de mas corta del */
					if (value.length() > mf.getLongitud()) {
						value = value.substring(0, mf.getLongitud());
					}
					data = data + serializeData(value, mf);
				}
			}
		} catch (StringIndexOutOfBoundsException e) {
			throw new UCIException("ERR", "Mensaje no se puede serializar: " + e.getMessage());
		}
		data = completeHeaderData(data);
		return data;
	}

	/**
	 * Reemplaza los dos primeros caracteres por la longitud del resto del
	 * mensaje, expresada en dos bytes.
	 */
	private String completeHeaderData(String data) throws Exception {
		String uno;
		String dos;

		int length = data.substring(2).length();
		int entero = length / 256;
		int rest = 0;
		if (length >= 256) {
			rest = length % 256;
		} else {
			rest = length;
		}
		uno = Integer.toHexString(entero);
		if (uno.length() == 1) {
			uno = "0" + uno;
		}
		dos = Integer.toHexString(rest);
		if (dos.length() == 1) {
			dos = "0" + dos;
		}

		uno = hexToAscii(uno);
		dos = hexToAscii(dos);
		return uno + dos + data.substring(2);

	}

	/**
	 * Imprime cada byte de la cadena en hexadecimal.
	 */
	private void imprimirLog(String total) throws Exception{
		byte[] defaultBytes = total.getBytes("iso-8859-1");
		for (int k = 0; k < defaultBytes.length; k++) {
			System.out.println("iso-8859-1" + "[" + k + "] = " + "0x" + byteToHex(defaultBytes[k]));
		}
	}

	/**
	 * Convierte cada par de digitos hexadecimales en un caracter.
	 */
	private String hexToAscii(String pHex) throws Exception {
		if (pHex.length() % 2 == 1) {
			pHex = pHex + "0";
		}
		String ascii = "";
		String h;
		int n;
		char c;

		for (int i = 0; i < pHex.length(); i += 2) {
			h = pHex.substring(i, i + 2);
			n = Integer.parseInt(h, 16);
			c = (char) n;
			ascii += "" + c;
		}
		return ascii;

	}

	/**
	 * Serializado bacic
	 * 
	 * @param value valor original a cambiar
	 * @return valor serializado
	 * @throws Exception errores esperados
	 */
	private String serializeData(String value, Tmessagestructurefields mf) throws Exception {
		if (value.length() < mf.getLongitud() && mf.getCaracterrelleno() != null) {
			if (mf.getCaracterrelleno().compareTo("") == 0) {
				throw new UCIException("ERR",
						"Campo " + mf.getPk().getCnombre() + " no se puede serializar " + "|" + value + "|" + " "
								+ value.length() + "<>" + mf.getLongitud());
			}
			value = fillField(value, mf);
		} else if (value.length() != mf.getLongitud()) {
			throw new UCIException("ERR",
					"Campo " + mf.getPk().getCnombre() + " no se puede serializar " + "|" + value + "|" + " "
							+ value.length() + "<>" + mf.getLongitud());
		}

		return value;
	}

	/**
	 * Metodo para llenar el campo original con un caracter especifico
	 * 
	 * @param value cadena original
	 * @param mf bean con la conglomeracion del campo
	 * @return cadena con el relleno
	 * @throws Exception errores esperados
	 */
	private String fillField(String value, Tmessagestructurefields mf) throws Exception {
		do {
			if (mf.getRellenoizquierda() != null && mf.getRellenoizquierda().compareTo("1") == 0) {
				value = mf.getCaracterrelleno() + value;
			} else {
				value = value + mf.getCaracterrelleno();
			}
		} while (value.length() < mf.getLongitud());
		return value;

	}

	public static void main1(String[] args) throws Exception {
		try {
			HbSession hb = HbSession.getInstance();
			Helper.setSession(hb.getSession());

			UniBancaParser bnt = new UniBancaParser("UBA_RETIROS_SAL");
			bnt.serialize();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws Exception {

		HbSession hb = HbSession.getInstance();
		Helper.setSession(hb.getSession());
		UniBancaParser un = new UniBancaParser("UBA_RETIROS_SAL");
		String data = "\u0001\u01580200FEFFC58B2CE0F0000000004056000000164912490116725203311000000000000000000000000000000000000000101411244900000000000000004663501123381014161210140000101460110219995100000000000000000006457043374912490116725203=16121261887180800000928711466350      00000000COMERCIO MODELO SUC 2                   S.M.DE PORRESPE6040000000000000000000000000000000000000000000000045704300000000000                         0649124928210011997916  491249      0128                            ]";

		data = "\u0001\u00c60302C220000180010000000000300800000116491249011869320109151049490000010649124906491249289021600000NYYSPNCARLOS         PEREZ          GARCIA         SR.  AV. EL EJEMPLO MZA X LTE 99  URB. LAS FLORES      CALLAO         CALLAO         PERU                CAL01                                 01M610620C000000001LI43268813      INNOMINADA              NINNOMINADA                000000000000000000000000000000000000]";

		un.imprimirLog(data);
	}

	public String byteToHex(byte b) {
		// Returns hex String representation of byte b
		char hexDigit[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		char[] array = { hexDigit[(b >> 4) & 0x0f], hexDigit[b & 0x0f] };
		return new String(array);
	}
}
