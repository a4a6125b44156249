package com.torravio.uci.core.transform;

import java.io.Serializable;

/**
 * Converts a channel's message into the internal Detail and the answer back.
 */
public abstract class Transform {

	/**
	 * Converts an incoming message.
	 */
	public abstract TransformData transform(Serializable pObject, String pParameters) throws Exception;

	/**
	 * Converts an answer, given the request it answers and the original request.
	 */
	public abstract TransformData reverse(Serializable pObject, String pParameters,
			Serializable pRequest, Serializable pOriginRequest) throws Exception;
}
