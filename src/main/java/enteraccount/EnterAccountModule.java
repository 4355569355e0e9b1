/*
 * Holds one static method, provide(), which always returns true.
 */
package enteraccount;

public abstract class EnterAccountModule {

    public static boolean provide(){ return true; }
}
