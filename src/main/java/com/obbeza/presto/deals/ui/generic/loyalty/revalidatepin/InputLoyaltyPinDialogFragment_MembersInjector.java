package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ui.widget.PucToast;

/**
 * Writes pucToast and progressDialogTool straight into the fragment. For that, both fields must
 * stay non-private.
 */
public final class InputLoyaltyPinDialogFragment_MembersInjector implements ek.b_2<InputLoyaltyPinDialogFragment> {
  private final ql.a_2<PucToast> pucToastProvider;

  private final ql.a_2<ProgressDialogTool> progressDialogToolProvider;

  public InputLoyaltyPinDialogFragment_MembersInjector(ql.a_2<PucToast> pucToastProvider,
      ql.a_2<ProgressDialogTool> progressDialogToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  public static ek.b_2<InputLoyaltyPinDialogFragment> create(
      ql.a_2<PucToast> pucToastProvider, ql.a_2<ProgressDialogTool> progressDialogToolProvider) {
    return new InputLoyaltyPinDialogFragment_MembersInjector(pucToastProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(InputLoyaltyPinDialogFragment instance) {
    // Each injection takes the current value from each provider. Whether it is a shared instance
    // depends on the provider.
    injectPucToast(instance, pucToastProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
  }

  public static void injectPucToast(InputLoyaltyPinDialogFragment instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectProgressDialogTool(InputLoyaltyPinDialogFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }
}
