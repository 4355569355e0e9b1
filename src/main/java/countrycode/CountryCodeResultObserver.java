/*
 * Sends each observed ResourceResult to SelectCountryCodeActivity.onRefreshStateChanged for the
 * activity captured at construction; values enter through onChanged.
 */
package countrycode;

import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceResult;

public final class CountryCodeResultObserver implements NonNullObserver {
  public final SelectCountryCodeActivity activity;

  public CountryCodeResultObserver(SelectCountryCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(Object p0) {
    // The cast expects a ResourceResult; any other value type throws ClassCastException.
    SelectCountryCodeActivity.onRefreshStateChanged(activity, (ResourceResult) p0);
  }
}
