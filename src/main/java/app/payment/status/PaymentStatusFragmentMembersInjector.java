/*
 * Dagger members injector that sets PaymentStatusFragment.user from a provider. Each injectMembers
 * call asks the raw Provider again and casts the result to User. A provider that yields another
 * type therefore fails with ClassCastException at injection time.
 */
package app.payment.status;

import app.user.User;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentStatusFragmentMembersInjector
    implements MembersInjector<PaymentStatusFragment> {
  private final Provider userProvider;

  public PaymentStatusFragmentMembersInjector(Provider userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<PaymentStatusFragment> create(Provider userProvider) {
    return new PaymentStatusFragmentMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(PaymentStatusFragment instance) {
    injectUser(instance, (User) userProvider.get());
  }

  public static void injectUser(PaymentStatusFragment instance, User user) {
    instance.user = user;
  }
}
