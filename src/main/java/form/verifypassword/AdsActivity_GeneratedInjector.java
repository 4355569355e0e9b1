/*
 * Declares one method that takes the full-screen ads activity for injection.
 */
package form.verifypassword;

import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity;

public interface AdsActivity_GeneratedInjector {

  void injectAdsActivity(AdsActivity adsActivity);
}
