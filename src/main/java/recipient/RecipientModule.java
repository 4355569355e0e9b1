/*
 * Abstract class with a single static provide that returns true unconditionally.
 */
package recipient;

public abstract class RecipientModule {

    public static boolean provide(){ return true; }
}
