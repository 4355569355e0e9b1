/*
 * Fills a TransactionPinUpdatedFragment's pucToast and user fields from two providers.
 * injectMembers asks each provider for a value on every call, toast first and then user. The
 * static helpers assign a single field directly.
 */
package transactionpin2;

import dagger.MembersInjector;
import app.user.User;
import javax.inject.Provider;
import ui.widget.AppToast;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionPinUpdatedFragment_MembersInjector implements MembersInjector<TransactionPinUpdatedFragment> {
  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  public TransactionPinUpdatedFragment_MembersInjector(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<TransactionPinUpdatedFragment> create(
      Provider<AppToast> pucToastProvider, Provider<User> userProvider) {
    return new TransactionPinUpdatedFragment_MembersInjector(pucToastProvider, userProvider);
  }

  @Override
  public void injectMembers(TransactionPinUpdatedFragment instance) {
    // get() is called per injection, so whether fragments share instances depends on how each
    // provider is scoped.
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectPucToast(TransactionPinUpdatedFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(TransactionPinUpdatedFragment instance, User user) {
    instance.user = user;
  }
}
