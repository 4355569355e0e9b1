/*
 * Provider for RegisterViewModel. On each get it takes the API helper and the result live data
 * from untyped providers and casts them into the constructor arguments. The result provider must
 * yield a RegisterLiveData, and the auth provider an ApiModelUtil; otherwise newInstance or get
 * fails with a ClassCastException.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import inject.provider.ObjectProvider;
import javax.inject.Provider;

public final class RegisterViewModelFactory implements ObjectProvider {
    private final Provider authServiceProvider;
    private final Provider resultProvider;

    public RegisterViewModelFactory(Provider authServiceProvider, Provider resultProvider) {
        this.authServiceProvider = authServiceProvider;
        this.resultProvider = resultProvider;
    }

    public static RegisterViewModelFactory create(Provider authServiceProvider, Provider resultProvider) {
        return new RegisterViewModelFactory(authServiceProvider, resultProvider);
    }

    /**
     * Casts result to RegisterLiveData before calling the constructor.
     */
    public static RegisterViewModel newInstance(ApiModelUtil authService, Object result) {
        return new RegisterViewModel(authService, (RegisterLiveData) result);
    }

    @Override
    public RegisterViewModel get() {
        return newInstance((ApiModelUtil) (authServiceProvider.get()), resultProvider.get());
    }
}
