package app.register;

import analytics.AnalyticsTool;

import otp.OtpTool;

import toast.PucToast;

import validation.ValidationViewModelProvider;

/**
 * Fills the four package-visible dependencies of RegisterCreateAccountFragment.
 */
public final class RegisterFragmentMembersInjector implements ek.b_2 {
    private final ql.a_2 otpToolProvider;
    private final ql.a_2 pucToastProvider;
    private final ql.a_2 validationProvider;
    private final ql.a_2 analyticsToolProvider;

    /**
     * The parameter order differs from the field order. create uses pucToast, validation, otpTool,
     * analytics.
     */
    public RegisterFragmentMembersInjector(ql.a_2 pucToastProvider, ql.a_2 validationProvider, ql.a_2 otpToolProvider, ql.a_2 analyticsToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.validationProvider = validationProvider;
        this.otpToolProvider = otpToolProvider;
        this.analyticsToolProvider = analyticsToolProvider;
    }

    public void injectMembers(RegisterCreateAccountFragment instance) {
        // Providers are queried on every call. Each result is cast, so a provider of the wrong
        // type throws ClassCastException.
        injectPucToast(instance, (PucToast) this.pucToastProvider.get());
        injectValidationViewModels(instance, (ValidationViewModelProvider) this.validationProvider.get());
        injectOtpTool(instance, (OtpTool) this.otpToolProvider.get());
        injectAnalyticsTool(instance, (AnalyticsTool) this.analyticsToolProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        // Only RegisterCreateAccountFragment is accepted. Any other object throws
        // ClassCastException.
        injectMembers((RegisterCreateAccountFragment) obj);
    }

    public static ek.b_2 create(ql.a_2 pucToastProvider, ql.a_2 validationProvider, ql.a_2 otpToolProvider, ql.a_2 analyticsToolProvider) {
        return new RegisterFragmentMembersInjector(pucToastProvider, validationProvider, otpToolProvider, analyticsToolProvider);
    }

    public static void injectPucToast(RegisterCreateAccountFragment instance, PucToast pucToast) {
        instance.pucToast = pucToast;
    }

    public static void injectValidationViewModels(RegisterCreateAccountFragment instance, ValidationViewModelProvider validationViewModels) {
        instance.validationViewModels = validationViewModels;
    }

    public static void injectOtpTool(RegisterCreateAccountFragment instance, OtpTool otpTool) {
        instance.otpTool = otpTool;
    }

    public static void injectAnalyticsTool(RegisterCreateAccountFragment instance, AnalyticsTool analyticsTool) {
        instance.analyticsTool = analyticsTool;
    }
}
