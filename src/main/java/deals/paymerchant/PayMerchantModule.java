/*
 * Holds a static provide method that always returns true and has no other members.
 */
package deals.paymerchant;

public abstract class PayMerchantModule {

    public static boolean provide() {
        return true;
    }
}
