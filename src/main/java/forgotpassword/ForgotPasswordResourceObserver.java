/*
 * Observer of the view model's resultHolder. onChanged goes through
 * ObserverDispatch.dispatchNonNull, and onValueChanged casts the value to ResourceWrapper and
 * forwards it to handleVerifyResource.
 */
package forgotpassword;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ForgotPasswordResourceObserver implements NonNullObserver {

	public final ForgotPasswordFragment fragment;

	public ForgotPasswordResourceObserver(ForgotPasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object value) {
		ObserverDispatch.dispatchNonNull(this, value);
	}

	@Override
	public final void onValueChanged(Object value) {
		ForgotPasswordFragment.forwardVerifyResource(fragment, (ResourceWrapper) value);
	}

}
