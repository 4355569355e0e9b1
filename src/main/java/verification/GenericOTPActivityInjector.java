/*
 * One-method interface whose implementers are handed a GenericOTPActivity and return nothing.
 */
package verification;

import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;

public interface GenericOTPActivityInjector {

  void injectGenericOTPActivity(GenericOTPActivity genericOTPActivity);
}
