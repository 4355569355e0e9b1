/*
 * Its static provide returns true on every call and takes no input.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails;

public abstract class AlwaysTrueProvider {

    public static boolean provide() {
        return true;
    }
}
