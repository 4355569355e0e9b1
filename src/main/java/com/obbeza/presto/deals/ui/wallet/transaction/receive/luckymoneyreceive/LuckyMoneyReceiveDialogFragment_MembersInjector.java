/*
 * Injects the three tool fields of LuckyMoneyReceiveDialogFragment from Dagger providers.
 * injectMembers asks each provider once per call and assigns the result straight to the fragment's
 * package-private fields. The static inject methods let each field be set on its own.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive;

import app.location.LocationRequester;

import app.completeprofile.CompleteProfileLauncher;

import ui.widget.AppToast;

public final class LuckyMoneyReceiveDialogFragment_MembersInjector implements dagger.MembersInjector<LuckyMoneyReceiveDialogFragment> {
  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<LocationRequester> locationToolProvider;

  private final javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public LuckyMoneyReceiveDialogFragment_MembersInjector(javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<LocationRequester> locationToolProvider,
      javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.locationToolProvider = locationToolProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static dagger.MembersInjector<LuckyMoneyReceiveDialogFragment> create(
      javax.inject.Provider<AppToast> pucToastProvider, javax.inject.Provider<LocationRequester> locationToolProvider,
      javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new LuckyMoneyReceiveDialogFragment_MembersInjector(pucToastProvider, locationToolProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(LuckyMoneyReceiveDialogFragment instance) {
    // Each call fetches values from the providers anew, so whether the fragment gets shared or
    // fresh instances depends on how each provider is scoped.
    injectPucToast(instance, pucToastProvider.get());
    injectLocationTool(instance, locationToolProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  /**
   * Assigns directly, so whatever the provider returned is exactly what the fragment holds.
   */
  public static void injectPucToast(LuckyMoneyReceiveDialogFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectLocationTool(LuckyMoneyReceiveDialogFragment instance,
      LocationRequester locationTool) {
    instance.locationTool = locationTool;
  }

  public static void injectCompleteProfileTool(LuckyMoneyReceiveDialogFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
}
