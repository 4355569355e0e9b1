package com.obbeza.presto.deals.ui.nordemex;

import ek.b_2;

import app.auth.AuthFlowController;

import ql.a_2;

import toast.PucToast;

/**
 * Writes IntroNordeMexActivity's package-private fields directly, so the two classes must
 * stay in the same package.
 */
public final class IntroNordeMexActivity_MembersInjector implements
        b_2<IntroNordeMexActivity> {

    private final a_2<AuthFlowController> authFlowToolProvider;

    private final a_2<PucToast> pucToastProvider;

    public IntroNordeMexActivity_MembersInjector(
            a_2<AuthFlowController> authFlowToolProvider,
            a_2<PucToast> pucToastProvider
    ) {
        this.authFlowToolProvider = authFlowToolProvider;
        this.pucToastProvider = pucToastProvider;
    }

    public static b_2<IntroNordeMexActivity> create(
            a_2<AuthFlowController> authFlowToolProvider,
            a_2<PucToast> pucToastProvider) {
        return new IntroNordeMexActivity_MembersInjector(authFlowToolProvider,
                pucToastProvider);
    }

    public static void injectAuthFlowTool(IntroNordeMexActivity instance,
            AuthFlowController authFlowTool) {
        instance.authFlowTool = authFlowTool;
    }

    public static void injectPucToast(IntroNordeMexActivity instance, PucToast pucToast) {
        instance.pucToast = pucToast;
    }

    /**
     * The auth flow tool is set before the toast. No field is checked for null first.
     */
    @Override
    public void injectMembers(IntroNordeMexActivity instance) {
        injectAuthFlowTool(instance, authFlowToolProvider.get());
        injectPucToast(instance, pucToastProvider.get());
    }
}
