/*
 * Assigns the fragment's toast, user, location and verification fields from four providers.
 * injectMembers calls each provider once per call and writes the values straight into the fields,
 * which are package-private for this reason. The static inject methods can also set one field at a
 * time.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney;

import app.location.LocationRequester;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

import transactionpin.TransactionPinHelper;

public final class ReviewTransferLuckyMoneyMembersInjector implements MembersInjector<ReviewTransferLuckyMoneyFragment> {
  /**
   * Supplies the value written to the fragment's toast field.
   */
  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  private final Provider<LocationRequester> locationToolProvider;

  private final Provider<TransactionPinHelper> multiFactorToolProvider;

  public ReviewTransferLuckyMoneyMembersInjector(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider, Provider<LocationRequester> locationToolProvider,
      Provider<TransactionPinHelper> multiFactorToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.locationToolProvider = locationToolProvider;
    this.multiFactorToolProvider = multiFactorToolProvider;
  }

  /**
   * Same as the constructor; it keeps the four providers in the given order.
   */
  public static MembersInjector<ReviewTransferLuckyMoneyFragment> create(
      Provider<AppToast> pucToastProvider, Provider<User> userProvider,
      Provider<LocationRequester> locationToolProvider,
      Provider<TransactionPinHelper> multiFactorToolProvider) {
    return new ReviewTransferLuckyMoneyMembersInjector(pucToastProvider, userProvider, locationToolProvider, multiFactorToolProvider);
  }

  /**
   * Each call asks every provider again, so whether the fragment gets a shared or a new instance
   * depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(ReviewTransferLuckyMoneyFragment instance) {
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectLocationTool(instance, locationToolProvider.get());
    injectMultiFactorAuthenticationTool(instance, multiFactorToolProvider.get());
  }

  public static void injectPucToast(ReviewTransferLuckyMoneyFragment instance, AppToast pucToast) {
    // A direct field write, which works only because this class shares the fragment's package.
    instance.toast = pucToast;
  }

  public static void injectUser(ReviewTransferLuckyMoneyFragment instance, User user) {
    instance.user = user;
  }

  public static void injectLocationTool(ReviewTransferLuckyMoneyFragment instance,
      LocationRequester locationTool) {
    instance.locationTool = locationTool;
  }

  public static void injectMultiFactorAuthenticationTool(ReviewTransferLuckyMoneyFragment instance,
      TransactionPinHelper multiFactorTool) {
    // The provider named multiFactorToolProvider supplies this TransactionPinHelper.
    instance.multiFactorTool = multiFactorTool;
  }
}
