/*
 * Declares the single injection method that fills a ChangePasswordActivity's dependencies.
 */
package ui.changepassword;

import com.obbeza.presto.deals.ui.account.settings.changepassword.ChangePasswordActivity;

public interface ChangePasswordActivityComponent {

    void injectChangePasswordActivity(ChangePasswordActivity activity);

}
