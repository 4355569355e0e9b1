/*
 * Forwards each observed value, cast to a raw List, to
 * SelectCountryCodeActivity.onCountriesChanged together with the activity captured at
 * construction.
 */
package countrycode;

import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;

import java.util.List;

public final class CountryCodeListObserver implements NonNullObserver {
  public final SelectCountryCodeActivity activity;

  public CountryCodeListObserver(SelectCountryCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(Object p0) {
    // A value that is not a List throws ClassCastException at this cast.
    SelectCountryCodeActivity.onCountriesChanged(activity, (List) p0);
  }
}
