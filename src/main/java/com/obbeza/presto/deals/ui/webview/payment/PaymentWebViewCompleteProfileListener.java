/*
 * Relays complete-profile results for a payment web view fragment. Failures go to the shared
 * callback helper along with the setup type. Success calls the fragment's static
 * payment-registration handler with the fragment held here.
 */
package com.obbeza.presto.deals.ui.webview.payment;

import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;

import app.completeprofile.CompleteProfileCallbackHelper;
import app.completeprofile.CompleteProfileLauncher;

public final class PaymentWebViewCompleteProfileListener implements CompleteProfileLauncher.CompleteProfileCallback {
  public final PaymentWebViewFragment fragment;

  public PaymentWebViewCompleteProfileListener(PaymentWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleteProfileFailure(CompleteProfileSetupType setupType) {
    CompleteProfileCallbackHelper.dispatchFailure(this, setupType);
  }

  @Override
  public final void onCompleteProfileSuccess() {
    PaymentWebViewFragment.onCheckForCompleteProfileForPaymentRegisterSuccess(fragment);
  }
}
