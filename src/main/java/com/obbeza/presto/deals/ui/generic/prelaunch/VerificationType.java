/*
 * Lists three verification kinds: TNC_ACCEPTED, SUFFICIENT_BALANCE and NO_OUTSTANDING.
 */
package com.obbeza.presto.deals.ui.generic.prelaunch;

public enum VerificationType {
	TNC_ACCEPTED,
	SUFFICIENT_BALANCE,
	NO_OUTSTANDING;
}
