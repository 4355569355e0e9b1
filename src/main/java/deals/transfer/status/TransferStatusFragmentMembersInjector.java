/*
 * Fills the fragment's toast field. injectMembers calls toastProvider.get() on every call and
 * passes the result to the static injectPucToast, which assigns the given toast directly without
 * going through a provider.
 */
package deals.transfer.status;

import javax.inject.Provider;
import dagger.MembersInjector;
import ui.widget.AppToast;

public final class TransferStatusFragmentMembersInjector implements MembersInjector<TransferLuckyMoneyStatusFragment> {
  private final Provider<AppToast> toastProvider;

  public TransferStatusFragmentMembersInjector(Provider<AppToast> toastProvider) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<TransferLuckyMoneyStatusFragment> create(Provider<AppToast> toastProvider) {
    return new TransferStatusFragmentMembersInjector(toastProvider);
  }

  @Override
  public void injectMembers(TransferLuckyMoneyStatusFragment instance) {
    injectPucToast(instance, toastProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the injector must stay in the fragment's
   * package.
   */
  public static void injectPucToast(TransferLuckyMoneyStatusFragment instance, AppToast pucToast) {
    instance.toast = pucToast;
  }
}
