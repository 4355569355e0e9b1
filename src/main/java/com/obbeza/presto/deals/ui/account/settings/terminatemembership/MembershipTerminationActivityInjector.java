/*
 * Declares the single injection method that the termination base class casts its component to.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership;

public interface MembershipTerminationActivityInjector {
	public void injectMembershipTerminationActivity(MembershipTerminationActivity activity);
}
