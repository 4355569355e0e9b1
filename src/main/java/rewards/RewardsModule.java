/*
 * Abstract class whose lone static provide method always answers true.
 */
package rewards;

public abstract class RewardsModule {

    public static boolean provide(){ return true; }
}
