/*
 * Members injector for RegisterCreateAccountFragment. It keeps one provider per injected field. On
 * injectMembers it takes a value from each provider and writes it into the fragment's
 * package-private field through the matching static setter. The untyped overload casts its
 * argument, so any other type throws ClassCastException.
 */
package app.register;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import otp.OtpTool;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

public final class RegisterFragmentMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider otpToolProvider;
    private final javax.inject.Provider pucToastProvider;
    private final javax.inject.Provider validationProvider;
    private final javax.inject.Provider analyticsToolProvider;

    /**
     * Constructor order is toast, validation, OTP, analytics, which differs from the field
     * declaration order. create passes its arguments in the constructor's order.
     */
    public RegisterFragmentMembersInjector(javax.inject.Provider pucToastProvider, javax.inject.Provider validationProvider, javax.inject.Provider otpToolProvider, javax.inject.Provider analyticsToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.validationProvider = validationProvider;
        this.otpToolProvider = otpToolProvider;
        this.analyticsToolProvider = analyticsToolProvider;
    }

    public void injectMembers(RegisterCreateAccountFragment instance) {
        // Fields are set in this order. If a provider throws, the fields after it stay unset.
        injectPucToast(instance, (AppToast) this.pucToastProvider.get());
        injectValidationViewModels(instance, (ValidationViewModelProvider) this.validationProvider.get());
        injectOtpTool(instance, (OtpTool) this.otpToolProvider.get());
        injectAnalyticsTool(instance, (AnalyticsTool) this.analyticsToolProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((RegisterCreateAccountFragment) obj);
    }

    public static dagger.MembersInjector create(javax.inject.Provider pucToastProvider, javax.inject.Provider validationProvider, javax.inject.Provider otpToolProvider, javax.inject.Provider analyticsToolProvider) {
        return new RegisterFragmentMembersInjector(pucToastProvider, validationProvider, otpToolProvider, analyticsToolProvider);
    }

    /**
     * The static setters write one field each and need no provider.
     */
    public static void injectPucToast(RegisterCreateAccountFragment instance, AppToast pucToast) {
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
