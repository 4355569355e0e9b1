/*
 * Marker error; GenericOTPActivity flags and clears the entered code on receiving it.
 */
package com.obbeza.presto.deals.ui.generic.otp;

public class OTPInvalidCodeException extends IllegalStateException {

}
