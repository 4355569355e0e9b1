/*
 * Holder whose static provide method returns true and does nothing else.
 */
package forgotpassword;

public abstract class ForgotPasswordModule {
    public static boolean provide() {
        return true;
    }
}
