/*
 * Module holder whose provide method always returns true.
 */
package deals;

public abstract class DealsModule {

    public static boolean provide(){ return true; }
}
