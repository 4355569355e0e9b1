/*
 * Dagger factory for LoginBaseViewModel: create returns one shared factory from a lazily loaded
 * holder class, while get and newInstance build a new view model on each call.
 */
package app.login;

import dagger.internal.Factory;

public final class LoginBaseViewModel_Factory implements Factory<LoginBaseViewModel> {

  @Override
  public LoginBaseViewModel get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final LoginBaseViewModel_Factory INSTANCE = new LoginBaseViewModel_Factory();
  }

  public static LoginBaseViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginBaseViewModel newInstance() {
    return new LoginBaseViewModel();
  }
}
