package app.transferstatus;

import injection.MembersInjector;

import inject.Provider;

import toast.PucToast;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferMoneyStatusFragment_MembersInjector implements MembersInjector<TransferMoneyStatusFragment> {
  private final Provider<PucToast> toastProvider;

  public TransferMoneyStatusFragment_MembersInjector(Provider<PucToast> toastProvider) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<TransferMoneyStatusFragment> create(Provider<PucToast> toastProvider) {
    return new TransferMoneyStatusFragment_MembersInjector(toastProvider);
  }

  @Override
  public void injectMembers(TransferMoneyStatusFragment instance) {
    injectPucToast(instance, toastProvider.get());
  }

  // Writes the field directly, so the field must stay package-visible in
  // TransferMoneyStatusFragment.
  public static void injectPucToast(TransferMoneyStatusFragment instance, PucToast pucToast) {
    instance.toast = pucToast;
  }
}
