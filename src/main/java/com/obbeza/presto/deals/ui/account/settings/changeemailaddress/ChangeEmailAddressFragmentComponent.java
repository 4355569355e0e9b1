/*
 * Entry point Hilt_ChangeEmailAddressFragment casts its component to when injecting fields.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress;

public interface ChangeEmailAddressFragmentComponent {

    void injectChangeEmailAddressFragment(ChangeEmailAddressFragment injectedFragment);

}
