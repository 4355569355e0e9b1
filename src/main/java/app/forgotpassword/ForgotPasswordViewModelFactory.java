package app.forgotpassword;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import dagger.internal.Factory;

/**
 * Builds ForgotPasswordViewModel from its api and store providers.
 */
public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
  private final ql.a_2 apiProvider;

  private final ql.a_2 viewModelStoreProvider;

  public ForgotPasswordViewModelFactory(ql.a_2 apiProvider,
      ql.a_2 viewModelStoreProvider) {
    this.apiProvider = apiProvider;
    this.viewModelStoreProvider = viewModelStoreProvider;
  }

  public static ForgotPasswordViewModelFactory create(ql.a_2 apiProvider,
      ql.a_2 viewModelStoreProvider) {
    return new ForgotPasswordViewModelFactory(apiProvider, viewModelStoreProvider);
  }

  /**
   * Static so callers can build the view model without holding providers.
   */
  public static ForgotPasswordViewModel newInstance(ApiModelUtil api,
      ForgotPasswordStore resultLiveData) {
    return new ForgotPasswordViewModel(api, resultLiveData);
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Pulls from both providers on every call and casts to the constructor's types.
    return newInstance((ApiModelUtil) apiProvider.get(), (ForgotPasswordStore) viewModelStoreProvider.get());
  }
}
