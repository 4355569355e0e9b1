package kyc.intro;

import dagger.MembersInjector;

import toast.ToastHelper;

import javax.inject.Provider;

public final class VerifyAccountIntroFragmentInjector implements MembersInjector<VerifyAccountIntroFragment> {
   private final Provider<ToastHelper> toastProvider; 

  public VerifyAccountIntroFragmentInjector(
       Provider<ToastHelper> toastProvider
      ) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<VerifyAccountIntroFragment> create(
       Provider<ToastHelper> toastProvider
      ) {
    return new VerifyAccountIntroFragmentInjector(toastProvider);
  }

  /**
   * Writes the package-private field directly, so it must stay accessible from this package.
   */
  public static void injectPucToast(VerifyAccountIntroFragment instance, ToastHelper toaster) {
    instance.toaster = toaster;
  }

  @Override
  public void injectMembers(VerifyAccountIntroFragment instance) {
    // Fetches a ToastHelper from the provider on every injection.
    injectPucToast(instance, toastProvider.get());
  }
}
