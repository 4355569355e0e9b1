/*
 * Declares the single call that injects a SetUpEmailActivity's members.
 */
package com.obbeza.presto.deals.ui.completeprofile.setupemail;

public interface SetUpEmailActivityComponent {
   void injectSetUpEmailActivity(SetUpEmailActivity setUpEmailActivity);
}
