/*
 * Supplies a constant true from its static provide method.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership;

public abstract class AlwaysTrueProvider {
    public static boolean provide() {
        return true;
    }
}
