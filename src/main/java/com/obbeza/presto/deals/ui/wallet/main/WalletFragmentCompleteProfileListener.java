/*
 * Callback for the complete-profile flow on the wallet screen. A failure is passed with its setup
 * type to CompleteProfileCallbackHelper.dispatchFailure, while success only calls
 * WalletFragment.doNothing.
 */
package com.obbeza.presto.deals.ui.wallet.main;

import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;

import app.completeprofile.CompleteProfileCallbackHelper;
import app.completeprofile.CompleteProfileLauncher;

public final class WalletFragmentCompleteProfileListener implements CompleteProfileLauncher.CompleteProfileCallback {
   @Override
   public void onCompleteProfileFailure(CompleteProfileSetupType type) {
      CompleteProfileCallbackHelper.dispatchFailure(this, type);
   }

   @Override
   public final void onCompleteProfileSuccess() {
      WalletFragment.doNothing();
   }
}
