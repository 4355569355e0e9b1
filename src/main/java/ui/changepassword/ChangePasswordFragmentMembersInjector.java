/*
 * Fills the fragment's four @Inject fields from providers. injectMembers takes one value from each
 * provider per call and hands it to static helpers that write the fields directly. Those fields
 * are package-visible, which works because this class shares the fragment's package.
 */
package ui.changepassword;

import app.user.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

import otp.OtpTool;

public final class ChangePasswordFragmentMembersInjector implements MembersInjector {
    private final Provider<AppToast>                pucToast;
    private final Provider<ValidationViewModelProvider> validationViewModels;
    private final Provider<OtpTool>           otpTool;
    /**
     * The toast provider is named pucToast here but is written to the fragment's toast field.
     */
    private final Provider<User>              user;

    public ChangePasswordFragmentMembersInjector(Provider<AppToast> provider,
                                Provider<ValidationViewModelProvider> provider2,
                                Provider<OtpTool> provider3,
                                Provider<User> user) {
        pucToast = provider;
        validationViewModels = provider2;
        otpTool = provider3;
        this.user = user;
    }

    public static MembersInjector create(Provider<AppToast> provider,
                                       Provider<ValidationViewModelProvider> provider2,
                                       Provider<OtpTool> provider3,
                                       Provider<User> user) {
        return new ChangePasswordFragmentMembersInjector(provider, provider2, provider3, user);
    }

    @Override
    public void injectMembers(Object obj) {
        // Raw MembersInjector entry point; any object that is not a ChangePasswordFragment causes
        // a ClassCastException.
        injectMembers((ChangePasswordFragment) obj);
    }

    public void injectMembers(ChangePasswordFragment fragment) {
        // Fields are set in the order toast, validation provider, OTP tool, user; whether each
        // get() returns a new instance depends on how that provider is scoped.
        injectPucToast(fragment, pucToast.get());
        injectValidationViewModels(fragment, validationViewModels.get());
        injectOtpTool(fragment, otpTool.get());
        injectUser(fragment, user.get());
    }

    public static void injectOtpTool(ChangePasswordFragment fragment, OtpTool otpTool) {
        fragment.otpTool = otpTool;
    }

    public static void injectPucToast(ChangePasswordFragment changePasswordFragment, AppToast pucToast) {
        changePasswordFragment.toast = pucToast;
    }

    public static void injectUser(ChangePasswordFragment fragment, User user) {
        fragment.user = user;
    }

    public static void injectValidationViewModels(
            ChangePasswordFragment fragment,
            ValidationViewModelProvider validationViewModels
    ) {
        fragment.validationViewModels = validationViewModels;
    }

}
