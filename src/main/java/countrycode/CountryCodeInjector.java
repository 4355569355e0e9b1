/*
 * Single hook through which a component injects a SelectCountryCodeActivity.
 */
package countrycode;

import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;

public interface CountryCodeInjector {
  void injectSelectCountryCodeActivity(SelectCountryCodeActivity selectCountryCodeActivity);
}
