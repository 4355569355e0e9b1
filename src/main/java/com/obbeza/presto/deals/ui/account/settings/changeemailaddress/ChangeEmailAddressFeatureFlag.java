/*
 * Feature switch for changing the email address; provide() always returns true.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress;

public abstract class ChangeEmailAddressFeatureFlag {

    public static boolean provide() {
        return true;
    }

}
