/*
 * An abstract, stateless holder whose static provide method always returns true.
 */
package ads;

public abstract class AdsModule {

    public static boolean provide(){ return true; }
}
