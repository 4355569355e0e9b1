/*
 * Declares one method that injects the fields of a SetupPasswordActivity.
 */
package com.obbeza.presto.deals.ui.completeprofile.setuppassword;

public interface SetupPasswordActivityComponent {
   void injectSetupPasswordActivity(SetupPasswordActivity activity);
}
