package com.obbeza.presto.deals.ui.generic.otp;

/** Thrown when the user input is empty or shorter than the required length. */
public class OTPValidationException extends IllegalStateException {}
