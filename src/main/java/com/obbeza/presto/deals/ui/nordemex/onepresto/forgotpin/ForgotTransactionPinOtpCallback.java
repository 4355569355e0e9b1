/*
 * Passes a confirmed OTP result from OtpTool on to the forgot-transaction-PIN fragment it was
 * built with.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin;

import android.content.Intent;

import otp.OtpTool;

/**
 * callback listener from OtpTool
 */
public final class ForgotTransactionPinOtpCallback implements OtpTool.OtpResultListener {

    public final ForgotTransactionPinFragment fragment;

    public ForgotTransactionPinOtpCallback(ForgotTransactionPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmOTPSuccess(Intent intent) {
        // Hands the intent to the fragment's static handler along with the stored fragment.
        ForgotTransactionPinFragment.handleIntentResult(fragment, intent);
    }
}
