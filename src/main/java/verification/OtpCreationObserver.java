/*
 * Turns LiveData updates of the code-creation state into calls to GenericOTPActivity's static
 * onResourceStateChanged, using the activity held from construction.
 */
package verification;

import androidx.lifecycle.Observer;

import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;

import common.android.arch.resource.ResourceWrapper;

/**
 * Hands the code creation state to {@link GenericOTPActivity}.
 */
public final class OtpCreationObserver implements Observer<ResourceWrapper> {
    private final GenericOTPActivity activity;

    public OtpCreationObserver(GenericOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ResourceWrapper value) {
        // Each value, null included, is handed on unchanged, with the activity passed as the first
        // argument.
        GenericOTPActivity.onResourceStateChanged(activity, value);
    }
}
