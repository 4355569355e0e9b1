/*
 * Declares one method that takes the forgot-password activity so it can be injected.
 */
package form.verifypassword;

import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordActivity;

public interface ForgotPasswordComponent {

  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
