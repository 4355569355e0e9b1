package forgotpassword;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ek.b_2;

import ql.a_2;

import toast.PucToast;

import validation.ValidationViewModelProvider;

import otp.OtpTool;

/**
 * Fills the fragment's four package-private fields. Each provider's get() is called once per
 * injection.
 */
public final class ForgotPasswordMembersInjector implements b_2 {

	private final a_2 validationVMsProvider;
	private final a_2 progressDialogToolProvider;
	private final a_2 pucToastProvider;
	private final a_2 otpToolProvider;

	public ForgotPasswordMembersInjector(a_2 validationVMsProvider, a_2 progressDialogToolProvider, a_2 pucToastProvider, a_2 otpToolProvider) {
		this.validationVMsProvider = validationVMsProvider;
		this.progressDialogToolProvider = progressDialogToolProvider;
		this.pucToastProvider = pucToastProvider;
		this.otpToolProvider = otpToolProvider;
	}

	public static b_2 create(a_2 validationVMsProvider,
			a_2 progressDialogToolProvider,
			a_2 pucToastProvider,
			a_2 otpToolProvider) {
		return new ForgotPasswordMembersInjector(validationVMsProvider, progressDialogToolProvider, pucToastProvider, otpToolProvider);
	}

	/**
	 * Untyped entry point. Anything other than a ForgotPasswordFragment fails the cast.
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

	public static void injectPucToast(ForgotPasswordFragment instance, PucToast pucToast) {
		instance.pucToast = pucToast;
	}

	public static void injectValidationVMs(ForgotPasswordFragment instance,
			ValidationViewModelProvider validationVMs) {
		instance.validationVMs = validationVMs;
	}

	/**
	 * Must run before onViewCreated, because setupInputForms reads validationVMs and the click and
	 * result paths use the other three.
	 */
	public void injectMembers(ForgotPasswordFragment instance) {
		injectValidationVMs(instance, (ValidationViewModelProvider) validationVMsProvider.get());
		injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
		injectPucToast(instance, (PucToast) pucToastProvider.get());
		injectOtpTool(instance, (OtpTool) otpToolProvider.get());
	}

}
