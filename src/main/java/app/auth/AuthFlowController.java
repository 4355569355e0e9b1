/*
 * Routes the user from the login and sign-up screens to the main screen and decides when to offer
 * fingerprint setup. An auth screen ends with finishLoginFlow (result 103) or
 * finishRegistrationFlow (result 104, carrying the registration model). The caller's
 * evaluateOnActivityResultAuthCompletion maps that code to an AuthType, then either prompts
 * directly or starts MainActivity with the type in arg_multi_register_type. MainActivity then
 * calls executeFlowsOptionally, which reads and removes that extra. launchGuestMode skips auth
 * after resetting ads preferences.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import app.location.LocationRequester;

import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.rpc.RegistrationFinalModel;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import crypto.TokenStore;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import util.function.MoreObjects;

import io.reactivex.Completable;

public class AuthFlowController {

  private final LocationRequester authService;

  public AuthFlowController(LocationRequester authService) {
    this.authService = authService;
  }

  /**
   * Sets ads_should_show to true and clears both show-once flags in the "ads" preference group.
   */
  private static void resetAdsPreferences(Context context) {
    PreferenceUtils.put(context, "ads", "ads_should_show", true);
    PreferenceUtils.remove(context, "ads", "ads_dialog_show_once");
    PreferenceUtils.remove(context, "ads", "ads_full_show_once");
  }

  private static void openMainScreen(Activity activity) {
    Intent newIntent = new Intent(activity, MainActivity.class);
    // NEW_TASK with CLEAR_TASK replaces the whole task, so Back from MainActivity does not return
    // to the auth screens.
    newIntent.setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(newIntent);
  }

  private static String missingModelMessage(Activity activity) {
    return "Intent resultData is missing registrationFinalModel parcel in " + activity.getClass()
        .getSimpleName();
  }

  /**
   * Prompts only when all four conditions hold: no stored bio_token, user_touch_id is false,
   * isTouchIdAvailable returns 100, and user_mobile is non-empty. For example, a user with no
   * token and touch ID off but an empty saved mobile is not prompted.
   */
  private void promptTouchIdIfNeeded(Activity activity) {
    String userBioToken = null;
    // A failure reading the token is ignored and treated like no token, which still allows the
    // prompt.
    try {
      userBioToken = TokenStore.retrieveToken(activity, "bio_token");
    } catch (Exception ignored) {
    }

    boolean isTouchIdNotActive = !PreferenceUtils
        .getBoolean(activity, "user", "user_touch_id", false);

    boolean doesDeviceSupportTouchId = AppUtils.isTouchIdAvailable(activity)
        == 100;

    boolean isMobileNumberUnavailable = TextUtils.isEmpty(
        PreferenceUtils.getString(activity, "user", "user_mobile", ""));

    boolean shouldPromptTouchId =
        TextUtils.isEmpty(userBioToken)
            && isTouchIdNotActive &&
            doesDeviceSupportTouchId &&
            !isMobileNumberUnavailable;

    if (shouldPromptTouchId) {
      Intent intent = FullScreenDialogActivity.getStartIntent(activity, 1);
      activity.startActivity(intent);
    }
  }

  private void goToMainAfterLogin(Activity activity) {
    Intent intent = new Intent(activity, MainActivity.class)
        .putExtra("newLogin", true)
        .putExtra("arg_multi_register_type", AuthType.LOGIN.ordinal())
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }

  private void goToMainAfterSignUp(
      Activity activity, Parcelable registrationFinalParcelable) {
    Intent intent = new Intent(activity, MainActivity.class)
        .putExtra("newLogin", true)
        .putExtra("arg_multi_register_type", AuthType.SIGN_UP.ordinal())
        .putExtra("arg_multi_register_result_input", registrationFinalParcelable)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }

  /**
   * Matches the codes set by finishLoginFlow (103) and finishRegistrationFlow (104).
   */
  public static boolean isAuthSuccessful(int requestCode) {
    return requestCode == 103
        || requestCode == 104;
  }

  /**
   * Uses requireNonNull when the result lacks the registrationFinalModel parcel, naming the
   * activity class in the message.
   */
  private Parcelable extractRegistrationModel(Activity activity, Intent intent) {
    return MoreObjects.requireNonNull(intent.getParcelableExtra("registrationFinalModel"),
        () -> missingModelMessage(activity));
  }

  public void evaluateOnActivityResultAuthCompletion(Activity activity, int resultCode, Intent resultData, boolean enableOptions) {
    boolean canProceed = activity != null;
    if (canProceed) {
      AuthType curAuth = null;
      // Any code other than 103 or 104 leaves curAuth null, so nothing happens.
      switch (resultCode) {
        case 103:
          curAuth = AuthType.LOGIN;
          break;
        case 104:
          curAuth = AuthType.SIGN_UP;
          break;
      }

      boolean forwardToMainScreen = curAuth != null;
      if (forwardToMainScreen) {
        // With enableOptions, only the prompt is started from the current activity; there is no
        // navigation to MainActivity.
        if (enableOptions) {
          promptTouchIdIfNeeded(activity);
        } else {
          switch (curAuth) {
            case LOGIN:
              goToMainAfterLogin(activity);
              break;
            case SIGN_UP:
              // Sign-up needs the result Intent because the registration model travels in it; a
              // null Intent fails here.
              Objects.requireNonNull(resultData);
              Parcelable regPkg = extractRegistrationModel(activity, resultData);
              goToMainAfterSignUp(activity, regPkg);
              break;
          }

        }
      }

    }
  }

  public void executeFlowsOptionally(MainActivity mainActivity) {
    Intent curIntent = mainActivity.getIntent();
    // goToMainAfterLogin and goToMainAfterSignUp set this extra.
    boolean openOptions = curIntent.hasExtra("arg_multi_register_type");
    if (openOptions) {
      AuthType curAuth = AuthType.resolveFromOrdinals(curIntent.getIntExtra("arg_multi_register_type", -1));
      switch (curAuth) {
        case LOGIN:
          promptTouchIdIfNeeded(mainActivity);
          break;
        case SIGN_UP:
          promptTouchIdIfNeeded(mainActivity);
          break;
      }
      // Removing the extra makes the prompt run once, even if this method is called again with the
      // same Intent.
      curIntent.removeExtra("arg_multi_register_type");
    }
  }

  public void finishLoginFlow(Activity activity) {
    activity.setResult(103);
    activity.finish();
  }

  public void finishRegistrationFlow(Activity activity, RegistrationFinalModel registrationFinalModel) {
    activity.setResult(104,
        new Intent().putExtra("registrationFinalModel", registrationFinalModel));
    activity.finish();
  }

  public void launchGuestMode(Activity activity) {
    // The application context is used for the background preference work. Navigation still uses
    // the activity on the main thread, and a failure only prints the stack trace, without opening
    // the main screen.
    Context appContext = activity.getApplicationContext();
    Completable.fromAction(
        () -> resetAdsPreferences(appContext))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            () -> openMainScreen(activity),
            Throwable::printStackTrace);
  }

}
