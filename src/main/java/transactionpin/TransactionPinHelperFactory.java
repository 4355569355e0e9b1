/*
 * Dagger factory that builds a TransactionPinHelper from the Application its provider supplies.
 */
package transactionpin;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionPinHelperFactory implements Factory<TransactionPinHelper> {
  private final Provider<Application> applicationProvider;

  public TransactionPinHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TransactionPinHelper get() {
    // Each get() queries the provider and returns a new helper, so helpers never share a callback
    // or a stored intent.
    return newInstance(applicationProvider.get());
  }

  public static TransactionPinHelperFactory create(Provider<Application> applicationProvider) {
    return new TransactionPinHelperFactory(applicationProvider);
  }

  /**
   * Can call the package-private constructor because this factory is in the same package.
   */
  public static TransactionPinHelper newInstance(Application application) {
    return new TransactionPinHelper(application);
  }
}
