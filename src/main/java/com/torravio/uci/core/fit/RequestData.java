package com.torravio.uci.core.fit;

import com.torravio.dto.management.Detail;

/**
 * The request being served on this thread.
 */
public class RequestData {

	private static final ThreadLocal<Detail> request = new ThreadLocal<Detail>();

	public static Detail getRequest() {
		return request.get();
	}

	public static void setRequest(Detail pRequest) {
		request.set(pRequest);
	}
}
