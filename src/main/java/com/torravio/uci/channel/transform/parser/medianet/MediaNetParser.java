package com.torravio.uci.channel.transform.parser.medianet;

import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.core.transform.parser.Parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementación para transformar el formato ISO8583 de Media Net 
 */
public class MediaNetParser extends Parser {
	
	private boolean input = true;
	private Serializable message = "";
	private String iso8583 = "";

	/**
	 * Carga los campos desde el XML de acuerdo a la estructura ISO8583
	 * 
	 * @param input
	 *            Indica si el mensaje es de entrada
	 * @throws Exception
	 */
	public MediaNetParser(boolean input) throws Exception {
		this.input = input;
		super.setStructure("ISO8583");
		super.fillFields();
	}

	/**
	 * Parsea el mensaje de entrada de acuerdo a la estructura
	 * 
	 * @param pMessage
	 *                Mensaje de entrada
	 */
	@Override
	public void parse(Serializable pMessage) throws Exception {
		message = pMessage;
		// The frame is handled as a hex string, two digits per input character, so every offset
		// below counts hex digits (two per byte). Example: "AB" becomes "4142".
		iso8583 = asciiToHex((String) pMessage);
		
		// The first 7 bytes (14 hex digits) are fixed: 1 byte caracter, then 2 bytes each for
		// tpdu_origen, tpdu_destino and message_type.
		String caracter = iso8583.substring(0, 2);
		String tpdu_origen = iso8583.substring(2, 6);
		String tpdu_destino = iso8583.substring(6, 10);
		String message_type = iso8583.substring(10, 14);
		
		super.setFieldValue("caracter", caracter);
		super.setFieldValue("tpdu_origen", tpdu_origen);
		super.setFieldValue("tpdu_destino", tpdu_destino);
		super.setFieldValue("message_type", message_type);
		
		iso8583 = iso8583.substring(14, iso8583.length());
		
		// Besides returning the bits, getBitMap sets iso8583 to the data that follows the bitmap.
		List<Integer> bits = getBitMap(iso8583);
		
		List<Tmessagestructurefields> fields = this.getLfields();
		
		// Bits come back in ascending order and each field is cut from the front of iso8583, so
		// data elements must appear in bit order.
		for(Integer i: bits) {
			for (Tmessagestructurefields field : fields) {
				if(field.getPk().getCnombre().compareTo(String.valueOf(i)) == 0) {
					// Tipocabecera "0" means fixed length Longitud. Any other value is the number
					// of hex digits in a length prefix.
					if(field.getTipocabecera().compareTo("0") == 0) {
						int n = field.getLongitud();
						String value = "";
						
						if(field.getTipocampo().compareTo("A") == 0) {
							// For type "A" the length counts characters, two hex digits each.
							// Other types take the length as raw hex digits.
							n *= 2;
							value = hexToAscii(iso8583.substring(0, n));
						} 
						else {
							value = iso8583.substring(0, n);
						}
						iso8583 = iso8583.substring(n, iso8583.length());
						super.setFieldValue(field.getPk().getCnombre(), value);
					}
					else {
						int h = Integer.parseInt(field.getTipocabecera());
						String header = iso8583.substring(0, h);
						// The prefix is read as decimal. With h=2 and prefix "12", a type "A"
						// field spans 24 hex digits. A prefix containing a-f throws
						// NumberFormatException.
						int n = Integer.parseInt(header); 
						String value = "";
						
						if(field.getTipocampo().compareTo("A") == 0) {
							n *= 2;
							value = hexToAscii(iso8583.substring(h, n + h));
						} 
						else {
							value = iso8583.substring(h, n + h);
						}
						iso8583 = iso8583.substring(n + h, iso8583.length());
						super.setFieldValue(field.getPk().getCnombre(), value);
					}
				}
			}
		}
	}
	
	/**
	 * Obtiene la lista de los bits habilitados en el bitmap y deja en iso8583
	 * el resto de la trama
	 * 
	 * @param trama
	 * @return lista de bits activados
	 * @throws Exception
	 */
	private List<Integer> getBitMap(String trama) throws Exception {
		
		// The first 16 hex digits are the 64-bit primary bitmap. When its first bit is 1, the next
		// 16 digits are the secondary bitmap.
		String bitMap = trama.substring(0, 16);
		String binarios = hexToBin(bitMap);
		String bit = binarios.substring(0, 1);
		if (bit.compareTo("1") == 0) {
			bitMap = trama.substring(16, 32);
			iso8583 = trama.substring(32, trama.length());
		} else {
			// Without a secondary bitmap, 64 zero bits are appended so positions always run to
			// 128.
			bitMap = "0000000000000000";
			iso8583 = trama.substring(16, trama.length());
		}
		
		binarios += hexToBin(bitMap);
		
		List<Integer> bits = new ArrayList<Integer>();
		for (int i = 0; i < binarios.length(); i++) {
			char c = binarios.charAt(i);
			// Index 0 (bit 1) only flags the secondary bitmap and is not a field. Index i maps to
			// bit i+1, so "0100..." yields bit 2.
			if (i != 0 && c == '1')
				bits.add(i + 1);
		}

		return bits;
	}
	
	/**
	 * Obtiene el Bitmap para los campos recibidos
	 * 
	 * @param bits
	 * @return bitmap en hexadecimal
	 * @throws Exception
	 */
	private String setBitMap(List<Integer> bits) throws Exception {
		
		String binario = "";
		boolean bitmap_2 = false;

		// Position i-1 of binario holds bit i.
		for (int i = 1; i <= 128; i++) {
			boolean active = false;
			for (int n : bits)
				if (i == n) {
					active = true;
					if(i > 64)
						bitmap_2 = true;
				}
			binario += active ? "1" : "0";
		}
		
		// With a secondary bitmap, bit 1 is forced on and all 128 bits (32 hex digits) are kept.
		// Otherwise only the first 64 (16 digits) are kept.
		if (bitmap_2)
			binario = "1" + binario.substring(1, binario.length());
		else
			binario = binario.substring(0, 64);
		
		String hex = "";
		// Each group of 4 bits becomes one lowercase hex digit, for example "1010" becomes "a".
		for (int i = 0; i < binario.length(); i += 4) {
			String b = binario.substring(i, i + 4);
			int n = Integer.parseInt(b, 2);
			hex += Integer.toHexString(n);
		}

		return hex;
	}
	
	/**
	 * Transforma el mensaje hexadecimal a binario
	 * 
	 * @param pHex Mensaje hexadecimal
	 * @return Mensaje binario
	 */
	private String hexToBin(String pHex) throws Exception {
		String bin = "";
		int n = pHex.length();
		for (int i = 0; i < n; i++) {
			String data = "" + pHex.charAt(i);
			int number = Integer.parseInt(data, 16);
			String sBin = Integer.toBinaryString(number);
			// Left-pads to 4 bits, so "3" becomes "11" and then "0011".
			while (sBin.length() < 4) {
				sBin = "0" + sBin;
			}

			bin += sBin;
		}

		return bin;
	}
	
	/**
	 * Transforma el mensaje hexadecimal a ascii
	 * 
	 * @param pHex Mensaje hexadecimal
	 * @return Mensaje en ascii
	 */
	private String hexToAscii(String pHex) throws Exception {
		// An odd count gets a trailing "0" so the last digit still forms a byte: "414" becomes
		// "4140".
		if (pHex.length() % 2 == 1)
			pHex += "0";

		String ascii = "";
		for (int i = 0; i < pHex.length(); i += 2) {
			String h = pHex.substring(i, i + 2);
			int n = Integer.parseInt(h, 16);
			char c = (char) n;
			ascii += "" + c;
		}
		return ascii;
	}
	
	/**
	 * Transforma el mensaje ascii a hexadecimal
	 * 
	 * @param ascii Mensaje en ascii
	 * @return Mensaje hexadecimal
	 */
	private String asciiToHex(String ascii) throws Exception {
		String value = "";
		for (int i = 0; i < ascii.length(); i++) {
			// Only characters up to 0xFF give exactly two digits. Higher values give three or
			// four, and the digit pairs no longer line up.
			String hex = Integer.toHexString(ascii.charAt(i));
			if (hex.length() == 1) {
				hex = "0" + hex;
			}
			value += hex;
		}
		return value;
	}
	
	/**
	 * Serializa el mensaje ISO8583
	 * 
	 * @throws Exception
	 */
	@Override
	public Serializable serialize() throws Exception {

		String iso = "";
		List<Integer> bits = new ArrayList<Integer>();
		
		// First pass: fields with numeric names are collected as bits. Fields with non-numeric
		// names are appended as stored, in getLfields order, ahead of the bitmap.
		for (Tmessagestructurefields field : this.getLfields()) {
			for (Iterator i = super.getFieldValueKeys().iterator(); i.hasNext();) {
				String f = (String) i.next();
				if(field.getPk().getCnombre().compareTo(f) == 0) {
					try {
						int bit = Integer.parseInt(field.getPk().getCnombre());
						bits.add(Integer.valueOf(bit));
					}
					catch(Exception ex) {
						String value = (String) super.getFieldValue(f);
						iso = iso + value;
					}
				}
			}
		}
		
		iso = iso + setBitMap(bits);
		
		// Second pass: data elements are written in getLfields order, and parse reads them in bit
		// order. The list must therefore be sorted by bit number for a round trip.
		for (Tmessagestructurefields field : this.getLfields()) {
			for (Iterator i = super.getFieldValueKeys().iterator(); i.hasNext();) {
				String f = (String) i.next();
				if(field.getPk().getCnombre().compareTo(f) == 0) {
					try {
						// This call only makes non-numeric names jump to the catch, since those
						// were already written.
						Integer.parseInt(field.getPk().getCnombre());
						String value = (String) super.getFieldValue(f);
						
						if(field.getTipocabecera().compareTo("0") == 0) {
														
							if(field.getTipocampo().compareTo("A") == 0) {
								value = asciiToHex(value);
								iso = iso + value;
							}
							else {
								iso = iso + value;
							}
						}
						else {
							// The prefix is the decimal length left-padded with zeros to h digits,
							// for example h=3 and length 12 give "012". h must be at most 4 and no
							// smaller than the digit count. For type "A" the length counts
							// characters, taken before hex conversion.
							String c = "0000";

							int h = Integer.parseInt(field.getTipocabecera());
							String n1 = String.valueOf(value.length());
							c = c.substring(0, h - n1.length()) + n1;

							if(field.getTipocampo().compareTo("A") == 0) {
								value = asciiToHex(value);
								iso = iso + c + value;
							}
							else {
								iso = iso + c + value;
							}
						}
					}
					catch(NumberFormatException ex) {
						// los campos no numéricos ya se agregaron antes del bitmap
					}
				}
			}
		}
		
		// Each hex pair is turned back into one character.
		return hexToAscii(iso);
	}

	/**
	 * No implementado
	 * 
	 * @return null
	 * @throws Exception
	 */
	public String print() throws Exception {
		return null;
	}
	
}
