/*
 * Injection entry point that supplies dependencies to an EnterPaymentFragment passed in.
 */
package app.payment.enter;

import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment;

public interface EnterPaymentInjector {

    void injectEnterPaymentFragment(EnterPaymentFragment enterPaymentFragment);
}
