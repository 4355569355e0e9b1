/*
 * Hilt_AdditionalCDDActivity casts its component to this type to inject the activity.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd;

public interface AdditionalCDDActivityInjector {
  void injectAdditionalCDDActivity(AdditionalCDDActivity activity);
}
