/*
 * Injects IntroNordeMexActivity's two dependency fields. The providers are held from construction,
 * and injectMembers pulls one value from each and assigns it through the static inject methods,
 * which may also be called on their own.
 */
package com.obbeza.presto.deals.ui.nordemex;

import dagger.MembersInjector;

import app.auth.AuthFlowController;

import javax.inject.Provider;

import ui.widget.AppToast;

/**
 * Writes IntroNordeMexActivity's package-private fields directly, so the two classes must
 * stay in the same package.
 */
public final class IntroNordeMexActivity_MembersInjector implements
        MembersInjector<IntroNordeMexActivity> {

    private final Provider<AuthFlowController> authFlowToolProvider;

    private final Provider<AppToast> pucToastProvider;

    public IntroNordeMexActivity_MembersInjector(
            Provider<AuthFlowController> authFlowToolProvider,
            Provider<AppToast> pucToastProvider
    ) {
        this.authFlowToolProvider = authFlowToolProvider;
        this.pucToastProvider = pucToastProvider;
    }

    public static MembersInjector<IntroNordeMexActivity> create(
            Provider<AuthFlowController> authFlowToolProvider,
            Provider<AppToast> pucToastProvider) {
        return new IntroNordeMexActivity_MembersInjector(authFlowToolProvider,
                pucToastProvider);
    }

    public static void injectAuthFlowTool(IntroNordeMexActivity instance,
            AuthFlowController authFlowTool) {
        // The activity reads this field in onActivityResult and onGuestModeClicked, so it must be
        // set before either runs.
        instance.authFlowTool = authFlowTool;
    }

    public static void injectPucToast(IntroNordeMexActivity instance, AppToast pucToast) {
        instance.pucToast = pucToast;
    }

    @Override
    public void injectMembers(IntroNordeMexActivity instance) {
        // authFlowTool is set first, then pucToast, and each provider is asked once per call.
        injectAuthFlowTool(instance, authFlowToolProvider.get());
        injectPucToast(instance, pucToastProvider.get());
    }
}
