/*
 * Dagger members injector for ReceiveDisplayActivity. It fills three package-visible fields, the
 * location requester, the toast and the complete-profile launcher, from their providers.
 * injectMembers calls get on each provider once per injection and hands each value to a static
 * setter that assigns the field directly. The base activity's inject method reaches this through
 * the generated component.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived;

import app.location.LocationRequester;

import app.completeprofile.CompleteProfileLauncher;

import dagger.MembersInjector;

import ui.widget.AppToast;

import javax.inject.Provider;

public final class ReceiveDisplayActivity_MembersInjector implements MembersInjector<ReceiveDisplayActivity> {
  private final Provider<LocationRequester> locationToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public ReceiveDisplayActivity_MembersInjector(
      Provider<LocationRequester> locationToolProvider, Provider<AppToast> pucToastProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.locationToolProvider = locationToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static MembersInjector<ReceiveDisplayActivity> create(
      Provider<LocationRequester> locationToolProvider, Provider<AppToast> pucToastProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new ReceiveDisplayActivity_MembersInjector(locationToolProvider, pucToastProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(ReceiveDisplayActivity instance) {
    // Each provider is queried in turn and its result is assigned before the next provider is
    // queried.
    injectLocationTool(instance, locationToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, which is why those fields cannot be
   * private.
   */
  public static void injectLocationTool(ReceiveDisplayActivity instance,
      LocationRequester locationTool) {
    instance.locationRequester = locationTool;
  }

  public static void injectPucToast(ReceiveDisplayActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectCompleteProfileTool(ReceiveDisplayActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileLauncher = completeProfileTool;
  }
}
