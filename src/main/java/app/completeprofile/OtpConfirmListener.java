/*
 * Forwards the outcome of an OTP confirmation. A failure goes to IntentResultHandler along with
 * this listener, and a success goes to AddMobileActivity.navigateToSuccess with the held activity
 * and the result intent.
 */
package app.completeprofile;

import android.content.Intent;

import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;

import otp.IntentResultHandler;
import otp.OtpTool;

public final class OtpConfirmListener implements OtpTool.OtpResultListener {
    /**
     * Public and final so helpers handed this listener can reach the activity the success result
     * is applied to.
     */
    public final com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity activity;

    public OtpConfirmListener(com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity activity) {
        this.activity = activity;
    }

    @Override // otp.OtpTool$OtpResultListener
    public void onConfirmOTPFailure(Intent data) {
        IntentResultHandler.handleFailure(this, data);
    }

    @Override // otp.OtpTool$OtpResultListener
    public final void onConfirmOTPSuccess(Intent data) {
        AddMobileActivity.navigateToSuccess(this.activity, data);
    }
}
