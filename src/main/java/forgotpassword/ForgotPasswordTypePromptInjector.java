/*
 * Injection contract that receives a ForgotPasswordFragment to fill its fields.
 */
package forgotpassword;

public interface ForgotPasswordTypePromptInjector {
	void injectForgotPasswordTypePromptFragment(ForgotPasswordFragment fragment);
}
