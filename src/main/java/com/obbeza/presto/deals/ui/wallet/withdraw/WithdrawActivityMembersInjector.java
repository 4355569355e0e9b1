package com.obbeza.presto.deals.ui.wallet.withdraw;

import app.completeprofile.CompleteProfileLauncher;
import app.location.LocationRequester;
import toast.PucToast;
import transactionpin.TransactionPinHelper;
import app.user.User;

public final class WithdrawActivityMembersInjector implements ek.b_2<Object> {
  private final ql.a_2<LocationRequester> locationToolProvider;

  private final ql.a_2<TransactionPinHelper> multiFactorAuthenticationToolProvider;

  private final ql.a_2<PucToast> pucToastProvider;

  private final ql.a_2<User> userProvider;

  private final ql.a_2<CompleteProfileLauncher> completeProfileToolProvider;

  public WithdrawActivityMembersInjector(
      ql.a_2<LocationRequester> locationToolProvider,
      ql.a_2<TransactionPinHelper> multiFactorAuthenticationToolProvider,
      ql.a_2<PucToast> pucToastProvider,
      ql.a_2<User> userProvider,
      ql.a_2<CompleteProfileLauncher> completeProfileToolProvider) {
    this.locationToolProvider = locationToolProvider;
    this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static ek.b_2<Object> create(
      ql.a_2<LocationRequester> locationToolProvider,
      ql.a_2<TransactionPinHelper> multiFactorAuthenticationToolProvider,
      ql.a_2<PucToast> pucToastProvider,
      ql.a_2<User> userProvider,
      ql.a_2<CompleteProfileLauncher> completeProfileToolProvider) {
    return new WithdrawActivityMembersInjector(locationToolProvider, multiFactorAuthenticationToolProvider, pucToastProvider, userProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((WithdrawActivity) instance);
  }

  public void injectMembers(WithdrawActivity instance) {
    injectLocationTool(instance, locationToolProvider.get());
    injectMultiFactorAuthenticationTool(instance, multiFactorAuthenticationToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  public static void injectLocationTool(WithdrawActivity instance,
      LocationRequester locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectMultiFactorAuthenticationTool(WithdrawActivity instance,
      TransactionPinHelper verificationHelper) {
    instance.verificationHelper = verificationHelper;
  }

  public static void injectPucToast(WithdrawActivity instance, PucToast messageToast) {
    instance.messageToast = messageToast;
  }

  public static void injectUser(WithdrawActivity instance, User userAccount) {
    instance.userAccount = userAccount;
  }

  public static void injectCompleteProfileTool(WithdrawActivity instance,
      CompleteProfileLauncher completeProfileHelper) {
    instance.completeProfileHelper = completeProfileHelper;
  }
}
