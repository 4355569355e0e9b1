/*
 * Declares one method that injects dependencies into a PayMerchantFragment.
 */
package deals.paymerchant;

import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragment;

public interface PayMerchantComponent {

    void injectPayMerchantFragment(PayMerchantFragment fragment);
}
