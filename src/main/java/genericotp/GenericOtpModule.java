/*
 * Abstract holder of one static method, provide, which always returns true.
 */
package genericotp;

public abstract class GenericOtpModule {

    public static boolean provide(){ return true; }
}
