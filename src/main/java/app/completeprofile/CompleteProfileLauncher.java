/*
 * Drives the prompt to finish an incomplete user profile: it checks the user's credential status,
 * shows an info bottom sheet, and after the user accepts, opens the matching setup screen. Results
 * come back through evaluateOnActivityResult, which uses the request code to tell the two stages
 * apart and then either opens the setup screen, refreshes the profile in the background, or
 * reports failure. Each entry point stores the callback, host and setup type in fields. Result
 * handling later reads those fields, so an entry point must run before results arrive.
 */
package app.completeprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.AuthFlowManager;
import app.livedata.LiveDataBus;
import app.user.User;

import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileRootActivity;
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailActivity;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoType;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.UIInfo;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;

import java.util.Objects;

import my.lorlelin.app.R;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

public class CompleteProfileLauncher {
    /**
     * Replaced by every entry point except an early-returning checkAndLaunchAddMobileActivity; it
     * may stay null, and each use checks for that.
     */
    private CompleteProfileCallback callback;
    /**
     * Either a FragmentActivity or a Fragment is acted on; any other owner makes the launch
     * methods do nothing.
     */
    private ViewModelStoreOwner host;
    /**
     * Package-private so CompleteProfileMembersInjector can assign it; it must be set before any
     * check runs.
     */
    User user;
    AuthFlowManager authFinalizer;
    /**
     * Kept between calls: passing a null type to an entry point reuses the last type, starting
     * from SETUP_MOBILE_NUM.
     */
    private CompleteProfileSetupType setupType = CompleteProfileSetupType.SETUP_MOBILE_NUM;

    public interface CompleteProfileCallback {
        void onCompleteProfileSuccess();
        void onCompleteProfileFailure(CompleteProfileSetupType type);
    }

    /**
     * Picks the sheet texts for the current setupType. SETUP_TXN_PIN and SETUP_ALL share the
     * generic texts and swap in a different confirm label. For any other value, title and
     * description stay empty.
     */
    private UIInfo buildBottomSheetInfo(Context ctx) {
        String title = "";
        String desc = "";
        String okBtn = ctx.getString(R.string.setup_now_bottom_sheet);
        String noBtn = ctx.getString(R.string.complete_maybe_later_bottom_sheet);

        switch (setupType) {
            case SETUP_MOBILE_NUM:
                title = ctx.getString(R.string.setup_mobile_num_title_bottom_sheet);
                desc = ctx.getString(R.string.setup_mobile_num_des_bottom_sheet);
                break;
            case SETUP_EMAIL:
                title = ctx.getString(R.string.setup_email_title_bottom_sheet);
                desc = ctx.getString(R.string.setup_email_des_bottom_sheet);
                break;
            case SETUP_PASSWORD:
                title = ctx.getString(R.string.setup_password_title_bottom_sheet);
                desc = ctx.getString(R.string.setup_password_des_bottom_sheet);
                break;
            case SETUP_TXN_PIN:
                title = ctx.getString(R.string.complete_profile_title_bottom_sheet);
                desc = ctx.getString(R.string.complete_profile_des_bottom_sheet);
                okBtn = ctx.getString(R.string.complete_complete_now_bottom_sheet);
                break;
            case SETUP_ALL:
                title = ctx.getString(R.string.complete_profile_title_bottom_sheet);
                desc = ctx.getString(R.string.complete_profile_des_bottom_sheet);
                okBtn = ctx.getString(R.string.complete_complete_now_bottom_sheet);
                break;
        }

        return new UIInfo(title, desc, okBtn, noBtn);
    }

    /**
     * Only the mobile, email and password types have their own screen; every other type, including
     * SETUP_TXN_PIN and SETUP_ALL, opens CompleteProfileRootActivity.
     */
    private Intent createSetupIntent(Context context, CompleteProfileSetupType type) {
        switch (type) {
            case SETUP_MOBILE_NUM:
                return new Intent(context, AddMobileActivity.class);
            case SETUP_EMAIL:
                return SetUpEmailActivity.getStartIntent(context);
            case SETUP_PASSWORD:
                return SetupPasswordActivity.getStartIntent(context);
            default:
                return CompleteProfileRootActivity.getStartIntent(context);
        }
    }

    /**
     * requireActivity throws if the fragment is not attached. A host that is neither a
     * FragmentActivity nor a Fragment, or is null, yields null.
     */
    private FragmentActivity getHostActivity() {
        if (host instanceof FragmentActivity) {
            return (FragmentActivity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).requireActivity();
        }
        return null;
    }

    /**
     * A missing credential status counts as incomplete, so the sheet is shown. The default branch
     * needs all four flags; for example, with SETUP_ALL, mobile and email set but password unset,
     * it returns false.
     */
    private boolean isSetupComplete() {
        CredentialStatus status = user.getCredentialStatus();
        if (status == null) return false;
        switch (setupType) {
            case SETUP_PASSWORD:
                return status.getPasswordSetup();
            case SETUP_EMAIL:
                return status.getEmailSetup();
            case SETUP_TXN_PIN:
                return status.getTransactionPinSetup();
            case SETUP_MOBILE_NUM:
                return status.getMobileSetup();
            default:
                return status.getMobileSetup() && status.getTransactionPinSetup() && status.getPasswordSetup() && status.getEmailSetup();
        }
    }

    /**
     * A Fragment host starts the activity itself so the result reaches that fragment's
     * onActivityResult. The setup request id is what evaluateOnActivityResult later matches.
     */
    private void launchSetupScreen(CompleteProfileSetupType type) {
        FragmentActivity hostActivity = getHostActivity();
        if (hostActivity == null) return;

        Intent intent = createSetupIntent(hostActivity, type);

        if (host instanceof FragmentActivity) {
            hostActivity.startActivityForResult(intent, type.getSetupRequestId());
        } else if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, type.getSetupRequestId());
        }
    }

    private void reportFailure(Throwable t) {
        if (callback != null) {
            callback.onCompleteProfileFailure(setupType);
        }
    }

    private void updateUserProfile() {
        // defer calls authFinalizer.updateUserProfile only on subscribe, and subscribeOn moves
        // that work to the io scheduler. No observeOn is applied, and each observer disposes
        // itself after its single event.
        Single.defer(authFinalizer::updateUserProfile)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // The Boolean is passed on, but notifySuccess does not inspect it, so any
                        // emitted value takes the success path.
                        forwardSuccess(CompleteProfileLauncher.this, success);
                        dispose();
                    }

                    @Override
                    public void onError(Throwable t) {
                        forwardError(CompleteProfileLauncher.this, t);
                        dispose();
                    }
                });
    }

    static void forwardError(CompleteProfileLauncher launcher, Throwable t) {
        launcher.reportFailure(t);
    }

    static void forwardSuccess(CompleteProfileLauncher launcher, Object result) {
        launcher.notifySuccess(result);
    }

    /**
     * An event is published on LiveDataBus before the callback runs, whether or not a callback is
     * set.
     */
    private void notifySuccess(Object result) {
        LiveDataBus.publish(39, "");
        if (callback != null) {
            callback.onCompleteProfileSuccess();
        }
    }

    /**
     * Returns early without storing the callback or host, so a callback stored earlier stays in
     * place. The fixed request code 1043 is used rather than a type's setup id.
     */
    public void checkAndLaunchAddMobileActivity(ViewModelStoreOwner host, CompleteProfileCallback callback) {
        if (user.isCompleteProfile() || !user.isLoggedIn()) return;

        this.callback = callback;
        this.host = host;

        if (host instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) host;
            activity.startActivityForResult(new Intent(activity, AddMobileActivity.class), 1043);
        } else if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            // getActivity is null-checked instead of calling requireActivity, so a detached
            // fragment silently skips the launch.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                fragment.startActivityForResult(new Intent(activity, AddMobileActivity.class), 1043);
            }
        }
    }

    /**
     * Launches with no callback, so a failure or success of this flow is not reported to anyone.
     */
    public boolean checkAndLaunchCompleteProfileFlow(Context context, ViewModelStoreOwner host, CompleteProfileSetupType type) {
        return checkAndLaunchCompleteProfileFlow(context, host, null, null, type);
    }

    public void evaluateOnActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result means the request code belongs to no setup type, and the result is
        // ignored.
        CompleteProfileSetupType matchedType = CompleteProfileSetupType.resolveByRequestId(requestCode);
        if (matchedType == null) return;

        // Besides Activity.RESULT_OK, 100 is also accepted as success.
        boolean resultOk = (resultCode == 100) || (resultCode == Activity.RESULT_OK);

        // Both stages need a success code. For example, the SETUP_EMAIL sheet id with RESULT_OK
        // opens the email screen, and the email setup id with 100 refreshes the profile. Any other
        // combination, such as a cancelled sheet, reports failure for the type that matches the
        // code, not for the stored setupType.
        if (requestCode == matchedType.getBottomSheetRequestId() && resultOk) {
            launchSetupScreen(matchedType);
        } else if (requestCode == matchedType.getSetupRequestId() && resultOk) {
            updateUserProfile();
        } else if (callback != null) {
            callback.onCompleteProfileFailure(matchedType);
        }
    }

    /**
     * Skips both the completeness check and the sheet, opening the setup screen at once.
     */
    public void launchSetupActivity(ViewModelStoreOwner host, CompleteProfileCallback callback, CompleteProfileSetupType type) {
        this.callback = callback;
        this.host = host;
        if (type != null) setupType = type;
        launchSetupScreen(setupType);
    }

    public boolean checkAndLaunchCompleteProfileFlow(Context context, ViewModelStoreOwner host, CompleteProfileCallback callback) {
        // A null type keeps the previously stored setupType.
        return checkAndLaunchCompleteProfileFlow(context, host, callback, null, null);
    }

    public boolean checkAndLaunchCompleteProfileFlow(
            Context context, ViewModelStoreOwner host, CompleteProfileCallback callback,
            androidx.activity.result.ActivityResultLauncher launcher, CompleteProfileSetupType type) {
        // The fields are stored before the completeness check, so they are replaced even when the
        // method returns true.
        this.callback = callback;
        this.host = host;
        if (type != null) setupType = type;

        // True means nothing needs doing (logged out or already complete). False is returned once
        // a launch was attempted, and also when the host type is not handled or the fragment is
        // detached.
        boolean shouldShow = user.isLoggedIn() && !isSetupComplete();
        if (!shouldShow) return true;

        UIInfo info = buildBottomSheetInfo(context);

        if (host instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) host;
            // When a launcher is given, the sheet's result goes to that launcher's callback
            // instead of evaluateOnActivityResult, so the two-stage flow must be continued there.
            if (launcher != null) {
                launcher.launch(BottomSheetInfoActivity.getStartIntent(
                        Objects.requireNonNull(activity), info, BottomSheetInfoType.DEFAULT));
            } else {
                activity.startActivityForResult(
                        BottomSheetInfoActivity.getStartIntent(
                                Objects.requireNonNull(activity), info, BottomSheetInfoType.DEFAULT),
                        setupType.getBottomSheetRequestId());
            }
            // Below Android O, the slide-up transition is applied by hand right after the start
            // call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                activity.overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
            }
        } else if (host instanceof Fragment) {
            Activity activity = ((Fragment) host).getActivity();
            if (activity != null) {
                if (launcher != null) {
                    launcher.launch(BottomSheetInfoActivity.getStartIntent(activity, info, BottomSheetInfoType.DEFAULT));
                } else {
                    ((Fragment) host).startActivityForResult(
                            BottomSheetInfoActivity.getStartIntent(activity, info, BottomSheetInfoType.DEFAULT),
                            setupType.getBottomSheetRequestId());
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    activity.overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                }
            }
        }

        return false;
    }
}
