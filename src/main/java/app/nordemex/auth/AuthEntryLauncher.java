/*
 * Starts the simplified login or registration screen for a result and routes the returned result
 * to the auth flow controller. startEntryFlow picks the entry type from the AuthType and tags the
 * launch with a request code, 1016 for LOGIN and 1017 for SIGN_UP. evaluateOnActivityResult later
 * recognises either code and forwards the result code and data, so the host's activity-result
 * callback has to pass results through here for the controller to see them.
 */
package app.nordemex.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment;

import app.auth.AuthFlowController;

public class AuthEntryLauncher {

    private final AuthFlowController authHandler;

    public AuthEntryLauncher(AuthFlowController authHandler) {
        this.authHandler = authHandler;
    }

    private int getRequestCode(AuthType authType) {
        int requestCode;
        // Only SIGN_UP and LOGIN map to codes and any other type throws, so these two codes must
        // stay in step with isRequestCodeMatching.
        switch (authType) {
            case SIGN_UP:
                // register flow request code
                requestCode = 1017;
                break;
            case LOGIN:
                // login flow request code
                requestCode = 1016;
                break;
            default:
                throw new IllegalStateException("Unsupported request code type in " + getClass().getCanonicalName());
        }
        return requestCode;
    }

    private void startLoginFlow(Activity activity, AuthType authType) {
        Intent intent = SRContainerActivity.getStartIntent(activity,
                SRContainerFragment.EntryType.LOGIN);

        activity.startActivityForResult(intent, getRequestCode(authType));
    }

    private void startRegisterFlow(Activity activity, AuthType authType) {
        Intent intent = SRContainerActivity.getStartIntent(activity,
                SRContainerFragment.EntryType.REGISTER);

        activity.startActivityForResult(intent, getRequestCode(authType));
    }

    public void evaluateOnActivityResult(Activity activityContext, int requestCode, int resultCode, Intent data) {
        if (isRequestCodeMatching(requestCode)) {
            authHandler.evaluateOnActivityResultAuthCompletion(activityContext, resultCode, data, true);
        }
    }

    public boolean isAuthSuccessful(int resultCode) {
        return AuthFlowController.isAuthSuccessful(resultCode);
    }

    public boolean isRequestCodeMatching(int requestCode) {
        // Either code matches, whichever of the two flows was actually launched.
        return requestCode == 1016 ||
                requestCode == 1017;
    }

    public void startEntryFlow(Fragment fragment, AuthType entryPointForFlow) {
        FragmentActivity activity = fragment.getActivity();

        // A fragment that is not attached to an activity has no host to launch from, so nothing is
        // started.
        if (activity != null) {
            startEntryFlow(activity, entryPointForFlow);
        }
    }

    public void startEntryFlow(Activity activity, AuthType entryPointForFlow) {
        // Other AuthType values match neither case and start nothing here, without throwing.
        switch (entryPointForFlow) {
            case SIGN_UP:
                startRegisterFlow(activity, entryPointForFlow);
                break;
            case LOGIN:
                startLoginFlow(activity, entryPointForFlow);
                break;
        }
    }

}
