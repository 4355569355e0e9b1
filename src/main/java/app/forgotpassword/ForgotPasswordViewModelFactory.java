/*
 * Builds ForgotPasswordViewModel from an ApiModelUtil provider and a ForgotPasswordStore provider.
 * get() takes a fresh value from each provider on every call and casts it, so each view model gets
 * whatever store the provider returns at that moment. newInstance is a public route to the view
 * model's package-private constructor.
 */
package app.forgotpassword;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import dagger.internal.Factory;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider viewModelStoreProvider;

  public ForgotPasswordViewModelFactory(javax.inject.Provider apiProvider,
      javax.inject.Provider viewModelStoreProvider) {
    this.apiProvider = apiProvider;
    this.viewModelStoreProvider = viewModelStoreProvider;
  }

  public static ForgotPasswordViewModelFactory create(javax.inject.Provider apiProvider,
      javax.inject.Provider viewModelStoreProvider) {
    return new ForgotPasswordViewModelFactory(apiProvider, viewModelStoreProvider);
  }

  public static ForgotPasswordViewModel newInstance(ApiModelUtil api,
      ForgotPasswordStore resultLiveData) {
    return new ForgotPasswordViewModel(api, resultLiveData);
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance((ApiModelUtil) apiProvider.get(), (ForgotPasswordStore) viewModelStoreProvider.get());
  }
}
