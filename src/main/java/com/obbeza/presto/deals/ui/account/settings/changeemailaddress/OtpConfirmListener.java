/*
 * Passes OtpTool results back to a ChangeEmailAddressFragment: a success goes to the fragment's
 * static confirmOtpSuccessFrom with the result intent, and a failure goes to IntentResultHandler
 * together with this listener.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress;

import android.content.Intent;

import otp.IntentResultHandler;
import otp.OtpTool;

public final class OtpConfirmListener implements OtpTool.OtpResultListener {

    /**
     * The fragment that receives success, fixed for the listener's lifetime.
     */
    public final ChangeEmailAddressFragment fragment;


    public OtpConfirmListener(ChangeEmailAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmOTPFailure(Intent err) {
        IntentResultHandler.handleResult(this, err);
    }

    @Override
    public final void onConfirmOTPSuccess(Intent data) {
        ChangeEmailAddressFragment.confirmOtpSuccessFrom(fragment, data);
    }
}
