/*
 * A Dagger members injector that supplies VerifyAccountIntroFragment.toaster. injectMembers takes
 * an AppToast from the provider and stores it through the static injectPucToast.
 */
package kyc.intro;

import dagger.MembersInjector;

import ui.widget.AppToast;

import javax.inject.Provider;

public final class VerifyAccountIntroFragmentInjector implements MembersInjector<VerifyAccountIntroFragment> {
   private final Provider<AppToast> toastProvider; 

  public VerifyAccountIntroFragmentInjector(
       Provider<AppToast> toastProvider
      ) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<VerifyAccountIntroFragment> create(
       Provider<AppToast> toastProvider
      ) {
    return new VerifyAccountIntroFragmentInjector(toastProvider);
  }

  public static void injectPucToast(VerifyAccountIntroFragment instance, AppToast toaster) {
    // A direct write to the package-private field, so this injector must share the fragment's
    // package.
    instance.toaster = toaster;
  }

  @Override
  public void injectMembers(VerifyAccountIntroFragment instance) {
    // Fetches a AppToast from the provider on every injection.
    injectPucToast(instance, toastProvider.get());
  }
}
