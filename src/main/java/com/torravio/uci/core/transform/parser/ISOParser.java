/*
 * Adds length-prefixed fields to PlainParser's fixed-width layout. parse walks the message with
 * one running position, and serialize writes each field in the same order, either through fit or
 * with its length prefix. Both directions depend on lfields being sorted by orden.
 */
package com.torravio.uci.core.transform.parser;

import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.common.UCIException;

import java.io.Serializable;

/**
 * Fields one after another by orden: fixed length when tipocabecera is "0" or empty, otherwise
 * preceded by a decimal length of tipocabecera digits.
 */
public class ISOParser extends PlainParser {

	public ISOParser(String pStructure) throws Exception {
		super(pStructure);
	}

	@Override
	public void parse(Serializable pMessage) throws Exception {
		String message = (String) pMessage;
		int position = 0;
		for (Tmessagestructurefields mf : lfields) {
			try {
				int length = mf.getLongitud();
				int header = prefix(mf);
				if (header > 0) {
					// With tipocabecera "2" and text "05HELLO", the length is 5, the value is
					// "HELLO" and the position moves on by 7.
					length = Integer.parseInt(message.substring(position, position + header));
					position += header;
				} else if (length == -1) {
					length = message.length() - position;
				}
				setFieldValue(mf.getPk().getCnombre(), message.substring(position, position + length));
				position += length;
			} catch (RuntimeException e) {
				throw new UCIException("UCI-004", "El mensaje es muy corto para el campo {0} de la estructura {1}.",
						new Object[] { mf.getPk().getCnombre(), getStructure() });
			}
		}
	}

	@Override
	public Serializable serialize() throws Exception {
		StringBuilder data = new StringBuilder();
		for (Tmessagestructurefields mf : lfields) {
			Object oValue = getFieldValue(mf.getPk().getCnombre());
			String value = oValue == null ? "" : "" + oValue;
			int header = prefix(mf);
			if (header > 0) {
				// With a prefix of 3 and value "ABCD" this writes "004ABCD". The value is not cut
				// to longitud.
				data.append(String.format("%0" + header + "d", value.length())).append(value);
			} else {
				data.append(fit(value, mf));
			}
		}
		return data.toString();
	}

	private int prefix(Tmessagestructurefields mf) {
		String header = mf.getTipocabecera();
		// A tipocabecera of "0", null or empty gives no prefix; non-digit text throws
		// NumberFormatException.
		return header == null || header.isEmpty() ? 0 : Integer.parseInt(header);
	}
}
