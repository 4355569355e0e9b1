/*
 * Dagger members injector that fills RegisterFragment's three package-private fields from
 * providers. injectMembers takes one value from each provider per call, in a fixed order: toast,
 * validation provider, then auth flow controller. The static inject methods let a single field be
 * set on its own. Sharing the package is what allows this class to assign those fields directly.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import app.auth.AuthFlowController;
import ui.widget.AppToast;
import validation.ValidationViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterFragmentMembersInjector implements MembersInjector<RegisterFragment> {
    private final Provider<AppToast> pucToastProvider;

    private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

    private final Provider<AuthFlowController> authFlowToolProvider;

    /**
     * Keeps the providers themselves, not their values, so each injection asks them again.
     */
    public RegisterFragmentMembersInjector(Provider<AppToast> pucToastProvider, Provider<ValidationViewModelProvider> validationViewModelsProvider, Provider<AuthFlowController> authFlowToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.validationViewModelsProvider = validationViewModelsProvider;
        this.authFlowToolProvider = authFlowToolProvider;
    }

    public static MembersInjector<RegisterFragment> create(Provider<AppToast> pucToastProvider, Provider<ValidationViewModelProvider> validationViewModelsProvider, Provider<AuthFlowController> authFlowToolProvider) {
        return new RegisterFragmentMembersInjector(pucToastProvider, validationViewModelsProvider, authFlowToolProvider);
    }

    @Override
    public void injectMembers(RegisterFragment instance) {
        injectPucToast(instance, pucToastProvider.get());
        injectValidationViewModels(instance, validationViewModelsProvider.get());
        injectAuthFlowTool(instance, authFlowToolProvider.get());
    }

    public static void injectPucToast(RegisterFragment instance, AppToast pucToast) {
        instance.pucToast = pucToast;
    }

    public static void injectValidationViewModels(RegisterFragment instance, ValidationViewModelProvider validationViewModels) {
        instance.validationViewModels = validationViewModels;
    }

    public static void injectAuthFlowTool(RegisterFragment instance, AuthFlowController authFlowTool) {
        instance.authFlowTool = authFlowTool;
    }
}
