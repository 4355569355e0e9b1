package com.obbeza.presto.deals.ui.account.settings.terminatemembership;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

/**
 * Routes each change to MembershipTerminationActivity.handleHtmlState. A value that is not a
 * ResourceWrapper fails the cast.
 */
public final class MembershipResultObserver implements NonNullObserver {
	public MembershipResultObserver(MembershipTerminationActivity activity) {
		this.activity = activity;
	}

	public final MembershipTerminationActivity activity;

	@Override
	public void onChanged(Object value) {
		ObserverDispatch.dispatchNonNull(this, value);
	}

	@Override
	public final void onValueChanged(Object resultHtml) {
		activity.handleHtmlState((ResourceWrapper) resultHtml);
	}
}
