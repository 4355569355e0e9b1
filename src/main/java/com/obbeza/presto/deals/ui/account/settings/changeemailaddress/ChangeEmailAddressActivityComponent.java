/*
 * Entry point the activity base casts its component to for field injection.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress;

public interface ChangeEmailAddressActivityComponent {

    void injectChangeEmailAddressActivity(ChangeEmailAddressActivity injectedActivity);

}
