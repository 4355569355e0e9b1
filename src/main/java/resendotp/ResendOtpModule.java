/*
 * Abstract class; its only member, static provide, returns true without checks.
 */
package resendotp;

public abstract class ResendOtpModule {

    public static boolean provide(){ return true; }
}
