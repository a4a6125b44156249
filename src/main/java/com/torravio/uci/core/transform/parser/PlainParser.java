/*
 * Reads and writes plain-text messages laid out by the structure the constructor loads. When
 * caracterdefin is set, the fields are tokens between that character, picked by orden. Otherwise
 * they are cut by the 1-based posiciondeinicio and longitud. serialize rebuilds the text the same
 * way, using fit for fixed-width fields. ISOParser reuses fit and the loaded rows.
 */
package com.torravio.uci.core.transform.parser;

import com.torravio.hb.persistence.uci.Tmessagestructurefields;
import com.torravio.uci.common.UCIException;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Plain text laid out by the structure: split on its separator character, or cut at each
 * field's position and length.
 */
public class PlainParser extends Parser {

	public PlainParser(String pStructure) throws Exception {
		setStructure(pStructure);
		fillFields();
	}

	@Override
	public void parse(Serializable pMessage) throws Exception {
		String message = (String) pMessage;
		String[] tokens = null;
		if (structureData.getCaracterdefin() != null) {
			// caracterdefin is a character code. Quoting makes a regex character such as '|' split
			// literally, and the -1 limit keeps trailing empty tokens so empty final fields still
			// count.
			tokens = message.split(Pattern.quote("" + (char) structureData.getCaracterdefin().intValue()), -1);
		}
		for (Tmessagestructurefields mf : lfields) {
			String value;
			// Both orden and posiciondeinicio are 1-based, so 1 is subtracted from each.
			int start = tokens == null ? mf.getPosiciondeinicio() - 1 : mf.getOrden() - 1;
			if (tokens != null && start < tokens.length) {
				value = tokens[start];
			} else if (tokens == null && mf.getLongitud() == -1 && start <= message.length()) {
				value = message.substring(start);
			} else if (tokens == null && start + mf.getLongitud() <= message.length()) {
				value = message.substring(start, start + mf.getLongitud());
			} else {
				throw new UCIException("UCI-004", "El mensaje es muy corto para el campo {0} de la estructura {1}.",
						new Object[] { mf.getPk().getCnombre(), getStructure() });
			}
			// Values are stored as cut, with padding kept.
			setFieldValue(mf.getPk().getCnombre(), value);
		}
	}

	@Override
	public Serializable serialize() throws Exception {
		StringBuilder data = new StringBuilder();
		Integer separator = structureData.getCaracterdefin();
		for (Tmessagestructurefields mf : lfields) {
			Object oValue = getFieldValue(mf.getPk().getCnombre());
			String value = oValue == null ? "" : "" + oValue;
			if (separator != null) {
				// The separator goes before every field but the first, found by identity with the
				// first row. A missing value leaves an empty token.
				data.append(mf == lfields.get(0) ? "" : "" + (char) separator.intValue()).append(value);
			} else {
				data.append(fit(value, mf));
			}
		}
		return data.toString();
	}

	/**
	 * Cuts a long value, or pads a short one with the fill character (on the left when
	 * rellenoizquierda is "1"), to the field's length; without a fill character it fails.
	 */
	protected String fit(String pValue, Tmessagestructurefields mf) throws Exception {
		int length = mf.getLongitud();
		if (length == -1) {
			return pValue;
		}
		String value = pValue.length() > length ? pValue.substring(0, length) : pValue;
		String fill = mf.getCaracterrelleno();
		// Value "42", length 5, fill "0" and rellenoizquierda "1" give "00042". The whole fill
		// string is added on each pass, so a fill longer than one character can overshoot.
		while (value.length() < length && fill != null && !fill.isEmpty()) {
			value = "1".equals(mf.getRellenoizquierda()) ? fill + value : value + fill;
		}
		// This fails with UCI-005 when there is no fill for a short value or the padding
		// overshoots.
		if (value.length() != length) {
			throw new UCIException("UCI-005", "El campo {0}={1} no se puede serializar con longitud {2}.",
					new Object[] { mf.getPk().getCnombre(), pValue, length });
		}
		return value;
	}

	@Override
	public String print() throws Exception {
		return printValues();
	}
}
