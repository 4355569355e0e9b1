package deals.transfer.status;

import com.obbeza.presto.inject.base.Provider;
import com.obbeza.presto.inject.member.MembersInjector;
import com.obbeza.presto.toast.PucToast;

/**
 * Injects the toast into TransferLuckyMoneyStatusFragment; it lives in the same package because
 * the field is package-private.
 */
public final class TransferStatusFragmentMembersInjector implements MembersInjector<TransferLuckyMoneyStatusFragment> {
  private final Provider<PucToast> toastProvider;

  public TransferStatusFragmentMembersInjector(Provider<PucToast> toastProvider) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<TransferLuckyMoneyStatusFragment> create(Provider<PucToast> toastProvider) {
    return new TransferStatusFragmentMembersInjector(toastProvider);
  }

  @Override
  public void injectMembers(TransferLuckyMoneyStatusFragment instance) {
    // Asks the provider on every injection; whether that yields a shared toast depends on how the
    // provider is scoped.
    injectPucToast(instance, toastProvider.get());
  }

  /**
   * Static so it can set the toast without an injector instance.
   */
  public static void injectPucToast(TransferLuckyMoneyStatusFragment instance, PucToast pucToast) {
    instance.toast = pucToast;
  }
}
