/*
 * Dagger members injector that fills the fragment's toast field. injectMembers takes a value from
 * the provider on each call and passes it to the static injectPucToast, which assigns the
 * package-private field directly.
 */
package app.transferstatus;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferMoneyStatusFragment_MembersInjector implements MembersInjector<TransferMoneyStatusFragment> {
  private final Provider<AppToast> toastProvider;

  public TransferMoneyStatusFragment_MembersInjector(Provider<AppToast> toastProvider) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<TransferMoneyStatusFragment> create(Provider<AppToast> toastProvider) {
    return new TransferMoneyStatusFragment_MembersInjector(toastProvider);
  }

  @Override
  public void injectMembers(TransferMoneyStatusFragment instance) {
    injectPucToast(instance, toastProvider.get());
  }

  public static void injectPucToast(TransferMoneyStatusFragment instance, AppToast pucToast) {
    instance.toast = pucToast;
  }
}
