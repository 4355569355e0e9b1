package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive;

import app.location.LocationRequester;

import app.completeprofile.CompleteProfileLauncher;

import toast.PucToast;

/**
 * Writes the three package-private fields. This must run before onViewCreated, because
 * observeViewModel uses locationTool straight away; the Hilt base does it in onAttach.
 */
public final class LuckyMoneyReceiveDialogFragment_MembersInjector implements ek.b_2<LuckyMoneyReceiveDialogFragment> {
  private final ql.a_2<PucToast> pucToastProvider;

  private final ql.a_2<LocationRequester> locationToolProvider;

  private final ql.a_2<CompleteProfileLauncher> completeProfileToolProvider;

  public LuckyMoneyReceiveDialogFragment_MembersInjector(ql.a_2<PucToast> pucToastProvider,
      ql.a_2<LocationRequester> locationToolProvider,
      ql.a_2<CompleteProfileLauncher> completeProfileToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.locationToolProvider = locationToolProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static ek.b_2<LuckyMoneyReceiveDialogFragment> create(
      ql.a_2<PucToast> pucToastProvider, ql.a_2<LocationRequester> locationToolProvider,
      ql.a_2<CompleteProfileLauncher> completeProfileToolProvider) {
    return new LuckyMoneyReceiveDialogFragment_MembersInjector(pucToastProvider, locationToolProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(LuckyMoneyReceiveDialogFragment instance) {
    // A fresh get() on each provider per injection; each result is stored in the matching field.
    injectPucToast(instance, pucToastProvider.get());
    injectLocationTool(instance, locationToolProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  /**
   * These static setters assign the fields directly, so the fields must stay non-private.
   */
  public static void injectPucToast(LuckyMoneyReceiveDialogFragment instance, PucToast pucToast) {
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
