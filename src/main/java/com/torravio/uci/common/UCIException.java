package com.torravio.uci.common;

import java.text.MessageFormat;

import com.torravio.common.exception.TorravioException;

/**
 * Exception of the UCI; the message may be a MessageFormat pattern filled with parameters.
 */
public class UCIException extends TorravioException {

	private static final long serialVersionUID = 1L;

	public UCIException(String pCode, String pMessage) {
		super(pCode, pMessage);
	}

	public UCIException(String pCode, String pMessage, Object[] pParams) {
		super(pCode, MessageFormat.format(pMessage, pParams));
	}

}
