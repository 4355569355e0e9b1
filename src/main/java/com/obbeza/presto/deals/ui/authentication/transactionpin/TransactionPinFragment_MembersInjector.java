/*
 * Fills three fields of a TransactionPinFragment from three providers passed at construction.
 * injectMembers calls each provider once and passes the result to a public static setter, so a
 * single field can also be set without an injector instance.
 */
package com.obbeza.presto.deals.ui.authentication.transactionpin;

import app.location.LocationRequester;
import app.user.User;
import ui.widget.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a TransactionPinFragment (messageDialog, userSession, paymentAuthHelper). The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class TransactionPinFragment_MembersInjector implements MembersInjector<TransactionPinFragment> {
  private final Provider<AppToast> messageDialogProvider;

  private final Provider<User> userSessionProvider;

  private final Provider<LocationRequester> paymentAuthHelperProvider;

  public TransactionPinFragment_MembersInjector(Provider<AppToast> messageDialogProvider,
      Provider<User> userSessionProvider,
      Provider<LocationRequester> paymentAuthHelperProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.userSessionProvider = userSessionProvider;
    this.paymentAuthHelperProvider = paymentAuthHelperProvider;
  }

  /**
   * A factory that only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<TransactionPinFragment> create(Provider<AppToast> messageDialogProvider,
      Provider<User> userSessionProvider,
      Provider<LocationRequester> paymentAuthHelperProvider) {
    return new TransactionPinFragment_MembersInjector(messageDialogProvider, userSessionProvider, paymentAuthHelperProvider);
  }

  @Override
  public void injectMembers(TransactionPinFragment instance) {
    // The setter names do not match the fields they write. injectPucToast writes messageDialog,
    // injectUser writes userSession and injectLocationTool writes paymentAuthHelper, so match by
    // field when changing any of them.
    injectPucToast(instance, messageDialogProvider.get());
    injectUser(instance, userSessionProvider.get());
    injectLocationTool(instance, paymentAuthHelperProvider.get());
  }

  public static void injectPucToast(TransactionPinFragment instance, AppToast messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectUser(TransactionPinFragment instance, User userSession) {
    instance.userSession = userSession;
  }

  /**
   * No null check is made; if a provider returns null, the field is left null.
   */
  public static void injectLocationTool(TransactionPinFragment instance, LocationRequester paymentAuthHelper) {
    instance.paymentAuthHelper = paymentAuthHelper;
  }
}
