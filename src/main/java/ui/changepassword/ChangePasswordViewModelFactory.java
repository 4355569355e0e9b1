package ui.changepassword;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style factory that builds a new ChangePasswordViewModel on each get(), using a repository
 * and live data taken from its providers.
 */
public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {

    private final Provider<ApiModelUtil> repository;
    private final Provider<ChangePasswordLiveData> liveDataProvider;

    public ChangePasswordViewModelFactory(Provider<ApiModelUtil> repository,
                                          Provider<ChangePasswordLiveData> liveDataProvider) {
        this.repository = repository;
        this.liveDataProvider = liveDataProvider;
    }

    public static ChangePasswordViewModelFactory create(Provider<ApiModelUtil> repository,
                                                 Provider<ChangePasswordLiveData> liveDataProvider) {
        return new ChangePasswordViewModelFactory(repository, liveDataProvider);
    }

    public static ChangePasswordViewModel newInstance(ApiModelUtil repository, Object liveData) {
        // Accepts the live data as Object and casts it, so a value of any other type fails here
        // with ClassCastException.
        return new ChangePasswordViewModel(repository, (ChangePasswordLiveData) liveData);
    }

    @Override
    public ChangePasswordViewModel get() {
        return newInstance(repository.get(), liveDataProvider.get());
    }

}
