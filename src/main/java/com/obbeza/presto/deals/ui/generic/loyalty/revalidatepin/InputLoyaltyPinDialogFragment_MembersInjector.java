/*
 * Fills the fragment's toast and progress-dialog fields from two providers. injectMembers pulls
 * one instance from each provider per call and hands them to static setters that write the fields
 * directly.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ui.widget.AppToast;

public final class InputLoyaltyPinDialogFragment_MembersInjector implements dagger.MembersInjector<InputLoyaltyPinDialogFragment> {
  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<ProgressDialogTool> progressDialogToolProvider;

  public InputLoyaltyPinDialogFragment_MembersInjector(javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<ProgressDialogTool> progressDialogToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  public static dagger.MembersInjector<InputLoyaltyPinDialogFragment> create(
      javax.inject.Provider<AppToast> pucToastProvider, javax.inject.Provider<ProgressDialogTool> progressDialogToolProvider) {
    return new InputLoyaltyPinDialogFragment_MembersInjector(pucToastProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(InputLoyaltyPinDialogFragment instance) {
    // Toast first, then the progress tool; each provider's get runs once per injected instance.
    injectPucToast(instance, pucToastProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
  }

  /**
   * Assigns the field directly, so InputLoyaltyPinDialogFragment must keep pucToast and
   * progressDialogTool non-private and in this package.
   */
  public static void injectPucToast(InputLoyaltyPinDialogFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectProgressDialogTool(InputLoyaltyPinDialogFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }
}
