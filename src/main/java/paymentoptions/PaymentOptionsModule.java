/*
 * An abstract class whose one member, static provide, always returns true.
 */
package paymentoptions;

public abstract class PaymentOptionsModule {

    public static boolean provide(){ return true; }
}
