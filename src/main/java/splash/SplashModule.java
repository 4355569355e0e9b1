/*
 * Module holder whose provide method always returns true.
 */
package splash;

public abstract class SplashModule {

    public static boolean provide(){ return true; }
}
