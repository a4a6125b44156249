package com.torravio.common.exception;

/**
 * Business exception of the back end: a code and a message.
 */
public class TorravioException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String code;

	public TorravioException(String pCode, String pMessage) {
		super(pMessage);
		code = pCode;
	}

	public String getCode() {
		return code;
	}

}
