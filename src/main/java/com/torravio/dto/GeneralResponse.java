package com.torravio.dto;

import java.io.Serializable;

/**
 * Result of a request: a code and a message for the user.
 */
public class GeneralResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String code;
	private String userMessage;

	public GeneralResponse(String pCode) {
		code = pCode;
	}

	public String getCode() {
		return code;
	}

	public String getUserMessage() {
		return userMessage;
	}

	public void setUserMessage(String pUserMessage) {
		userMessage = pUserMessage;
	}

}
