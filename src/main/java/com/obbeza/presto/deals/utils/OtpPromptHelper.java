/*
 * Static helpers that take a BiometricCallback. hideKeyboard hides the soft keyboard through the
 * window insets controller of a given EditText.
 */
package com.obbeza.presto.deals.utils;

import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class OtpPromptHelper {

    public static void createOtp(BiometricHelper.BiometricCallback callback, String mfa, boolean otpRequired) {
    }

    public static void createOtpSuccess(BiometricHelper.BiometricCallback callback, boolean isOpen) {
    }

    /**
     * callback is not read. A null editText, or a view without an insets controller, leaves the
     * keyboard unchanged.
     */
    public static void hideKeyboard(BiometricHelper.BiometricCallback callback, EditText editText) {
        if (editText != null) {
            WindowInsetsControllerCompat imm = ViewCompat.getWindowInsetsController(editText);
            if (imm != null) imm.hide(WindowInsetsCompat.Type.ime());
        }
    }
}
