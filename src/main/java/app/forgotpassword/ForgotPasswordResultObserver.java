/*
 * Feeds forgot-password results from ForgotPasswordViewModel's live data into
 * ForgotPasswordCreatePasswordFragment. onChanged hands values to
 * ObserverDispatch.dispatchNonNull. onValueChanged casts its value to ResourceWrapper before
 * forwarding, so a value of any other type throws ClassCastException.
 */
package app.forgotpassword;

import com.alibaba.fastjson.JSONObject;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ForgotPasswordResultObserver implements NonNullObserver {

  public final ForgotPasswordCreatePasswordFragment fragment;

  public ForgotPasswordResultObserver(ForgotPasswordCreatePasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(Object value0) {
    ForgotPasswordCreatePasswordFragment.dispatchResource(fragment, (ResourceWrapper<JSONObject>) value0);
  }
}
