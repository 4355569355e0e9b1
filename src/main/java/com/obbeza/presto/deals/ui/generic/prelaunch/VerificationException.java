/*
 * An IllegalStateException that carries the VerificationResult behind it in a public final field,
 * so whoever catches it can read that result.
 */
package com.obbeza.presto.deals.ui.generic.prelaunch;

import app.prelaunch.VerificationResult;

public class VerificationException extends IllegalStateException {

	public final VerificationResult verification;

	public VerificationException(VerificationResult verification) {
		this.verification = verification;
	}

}
