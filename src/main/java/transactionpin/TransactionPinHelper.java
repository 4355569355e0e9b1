/*
 * init() stores the callback, and showVerifyScreen() remembers the PIN intent and picks either a
 * biometric prompt or the PIN activity. onActivityResult() turns the PIN activity's result into
 * callback.verifyResult or callback.requestClose. The callback and the remembered intent are
 * shared state, so init() and showVerifyScreen() must run before the methods that read them.
 */
package transactionpin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.BiometricHelper;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import my.lorlelin.app.R;

import ui.widget.AppToast;

/**
 * Verifies the user with a biometric prompt or, otherwise, with a transaction PIN screen.
 */
public class TransactionPinHelper {

  private final Context context;
  private BiometricHelper biometricPrompt;
  private Intent transactionIntent;
  private BiometricHelper.BiometricCallback callback;

  TransactionPinHelper(Application application) {
    this.context = application;
  }

  /**
   * Reads the user_transaction_pin flag from the user preference file; when the flag is absent, no
   * PIN counts as set.
   */
  private boolean isTransactionPinSet() {
    return PreferenceUtils.getBoolean(context, "user",
        "user_transaction_pin", false);
  }

  public void init(BiometricHelper.BiometricCallback biometricPromptCallback) {
    this.callback = biometricPromptCallback;
  }


  /**
   * Only RESULT_OK for request 1005 reaches verifyResult; an OK for request 1006 is ignored here,
   * and result code 6 calls requestClose whatever the request code.
   */
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // Transaction PIN & Touch ID Verification
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1005) {
        // Transaction PIN verified successfully.
        String mfaType = "";
        Object resultPayload = "";
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("mfaType"))) {
          mfaType = data.getStringExtra("mfaType");
        }

        if (!TextUtils.isEmpty(mfaType)) {
          switch (mfaType) {
            case "RemoveCard":
              // data is non-null here, because mfaType is non-empty only when data was present. If
              // the extra is absent, resultPayload keeps its initial empty string rather than null.
              if (data.getParcelableExtra("cardList") != null) {
                resultPayload = data.getParcelableExtra("cardList");
              }
              break;
            case "PayMerchant":
              if (data.getParcelableExtra("paymentInfo") != null) {
                resultPayload = data.getParcelableExtra("paymentInfo");
              }
              break;
            case "TopUpCashBack":
              // Unlike the two cases above, this reads the extra without a presence check, so a
              // missing txnPin gives null.
              resultPayload = data.getStringExtra("txnPin");
              break;
            // An mfaType outside the three known values still triggers verifyResult, with a null
            // payload.
            default:
              resultPayload = null;
              break;
          }
        } else {
          // With no mfaType, verifyResult gets an empty type and a null payload; for example, an
          // OK result with no data yields verifyResult(1, "", null).
          resultPayload = null;
        }

        callback.verifyResult(1, mfaType, resultPayload);
      }
    } else if (resultCode == 6) {
      callback.requestClose();
    }

  }

  public void onUseTransactionPinClick(Activity activity) {
    // Uses the intent stored by the last showVerifyScreen call, so that method must have run
    // first.
    showTransactionPinScreen(activity, transactionIntent);
  }

  public void showTransactionPinScreen(Activity activity, Intent intent) {
    if (isTransactionPinSet()) { // Verify
      activity.startActivityForResult(intent, 1005);
    } else { // Create
      activity.startActivityForResult(intent, 1006);
    }
  }

  public void showVerifyScreen(Activity activity, Intent intent, AppToast toast,
                               String mfaType) {
    transactionIntent = intent;

    // Both checks must pass: isTouchIdAvailable must return exactly 100 and the user_touch_id
    // preference, which defaults to false, must be true.
    if (AppUtils.isTouchIdAvailable(context) == 100
        && PreferenceUtils.getBoolean(
        context, "user", "user_touch_id", false)) {
      // if the user enabled fingerprint, show the biometric prompt, else the PIN screen

      biometricPrompt = new BiometricHelper.Builder(activity)
          .setTitle(activity.getString(R.string.wallet_touch_id_tips))
          .setSubtitle(activity.getString(R.string.payment_biometric_confirmation))
          .setNegativeButtonText(activity.getString(R.string.payment_biometric_transaction_pin))
          .setTouchListener(callback)
          .setToast(toast)
          .setMfaType(mfaType)
          .build();

      // A new prompt is built on every call, with the callback from init() as its touch listener.
      biometricPrompt.authenticate();
    } else {
      showTransactionPinScreen(activity, intent);
    }
  }
}
