/*
 * A consumable live data holder for the captcha verification's resource results.
 */
package app.inject.captcha;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceResult;

public class ForgotPasswordVerificationResult extends ConsumableLiveData<ResourceResult> {
  public ForgotPasswordVerificationResult() {
  }
}
