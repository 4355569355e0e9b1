/*
 * Three kinds of success screen, with a lookup that turns an ordinal carried in an intent extra
 * back into a constant.
 */
package com.obbeza.presto.deals.ui.generic.success;

public enum GenericSuccessType {

	DEFAULT,
	PAYMENT_WITH_PRODUCT_ITEMS,
	REGISTER_SUCCESS;

	public static GenericSuccessType resolveFromOrdinals(int ordinals) {
		GenericSuccessType[] values = values();
		// Ordinals 0 to 2 map to constants, e.g. 2 gives REGISTER_SUCCESS, while 3 or more throws
		// IllegalStateException.
		if (ordinals >= values.length) {
			throw new IllegalStateException("Unknown ordinal for " + GenericSuccessType.class.getCanonicalName());
		}
		return values[ordinals];
	}

}
