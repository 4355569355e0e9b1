/*
 * Declares one method that injects the fields of a SetUpPasswordFragment.
 */
package com.obbeza.presto.deals.ui.completeprofile.setuppassword;

public interface SetUpPasswordFragmentComponent {
   void injectSetUpPasswordFragment(SetUpPasswordFragment fragment);
}
