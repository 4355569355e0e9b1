/*
 * Forwards BiometricPrompt's error, failure and success callbacks to a BiometricHelper, passing on
 * the error code and message. When the helper is null, every callback does nothing. The success
 * result object is not passed on.
 */
package com.obbeza.presto.deals.utils;

import androidx.biometric.BiometricPrompt;

public class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    private BiometricHelper listener;

    public AuthCallback(BiometricHelper listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorcode, CharSequence charSequence) {
        if (listener == null) return;

        listener.handleError(errorcode, charSequence);
    }

    @Override
    public void onAuthenticationFailed() {
        if (listener == null) return;

        listener.handleFailed();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if (listener == null) return;

        listener.handleSucceeded();
    }
}
