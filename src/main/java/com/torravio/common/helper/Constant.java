/*
 * Holds the shared BigDecimal zero; the class cannot be instantiated.
 */
package com.torravio.common.helper;

import java.math.BigDecimal;

/**
 * Shared constants.
 */
public final class Constant {

	public static final BigDecimal BD_ZERO = BigDecimal.ZERO;

	private Constant() {
	}

}
