/*
 * Observer that setupObservers attaches to the view model's input type. onChanged hands each value
 * to ObserverDispatch.dispatchNonNull, and onValueChanged casts it to ForgotPasswordInputType and
 * forwards it to updateInputType through the fragment's static entry point.
 */
package forgotpassword;

import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class ForgotPasswordInputObserver implements NonNullObserver {

	public final ForgotPasswordFragment fragment;

	public ForgotPasswordInputObserver(ForgotPasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object value) {
		ObserverDispatch.dispatchNonNull(this, value);
	}

	@Override
	public final void onValueChanged(Object value) {
		ForgotPasswordFragment.forwardInputType(fragment, (ForgotPasswordInputType) value);
	}

}
