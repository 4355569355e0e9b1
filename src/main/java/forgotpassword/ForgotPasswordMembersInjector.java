/*
 * Fills the four injected fields of ForgotPasswordFragment from one Provider each. Through the
 * static inject methods, the package-private fields can be written from outside the fragment.
 * injectMembers asks each provider for a value at the time of the call. It sets validationVMs,
 * progressDialogTool, pucToast and otpTool, in that order. Injection has to happen before
 * onViewCreated, which uses validationVMs and otpTool.
 */
package forgotpassword;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

import otp.OtpTool;

public final class ForgotPasswordMembersInjector implements MembersInjector {

	private final Provider validationVMsProvider;
	private final Provider progressDialogToolProvider;
	private final Provider pucToastProvider;
	private final Provider otpToolProvider;

	public ForgotPasswordMembersInjector(Provider validationVMsProvider, Provider progressDialogToolProvider, Provider pucToastProvider, Provider otpToolProvider) {
		this.validationVMsProvider = validationVMsProvider;
		this.progressDialogToolProvider = progressDialogToolProvider;
		this.pucToastProvider = pucToastProvider;
		this.otpToolProvider = otpToolProvider;
	}

	/**
	 * Static factory that wires the four providers into a new injector without calling any of
	 * them.
	 */
	public static MembersInjector create(Provider validationVMsProvider,
			Provider progressDialogToolProvider,
			Provider pucToastProvider,
			Provider otpToolProvider) {
		return new ForgotPasswordMembersInjector(validationVMsProvider, progressDialogToolProvider, pucToastProvider, otpToolProvider);
	}

	/**
	 * Bridges the untyped MembersInjector interface; an instance that is not a
	 * ForgotPasswordFragment throws ClassCastException.
	 */
	@Override public void injectMembers(Object instance) {
		injectMembers((ForgotPasswordFragment) instance);
	}

	public static void injectOtpTool(ForgotPasswordFragment instance, OtpTool otpTool) {
		instance.otpTool = otpTool;
	}

	public static void injectProgressDialogTool(ForgotPasswordFragment instance,
			ProgressDialogTool progressDialogTool) {
		instance.progressDialogTool = progressDialogTool;
	}

	public static void injectPucToast(ForgotPasswordFragment instance, AppToast pucToast) {
		instance.pucToast = pucToast;
	}

	public static void injectValidationVMs(ForgotPasswordFragment instance,
			ValidationViewModelProvider validationVMs) {
		instance.validationVMs = validationVMs;
	}

	/**
	 * Each provider's get is called once per injection, so a provider that makes new objects gives
	 * each fragment its own instances.
	 */
	public void injectMembers(ForgotPasswordFragment instance) {
		injectValidationVMs(instance, (ValidationViewModelProvider) validationVMsProvider.get());
		injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
		injectPucToast(instance, (AppToast) pucToastProvider.get());
		injectOtpTool(instance, (OtpTool) otpToolProvider.get());
	}

}
