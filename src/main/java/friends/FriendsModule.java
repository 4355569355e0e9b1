/*
 * Module holder whose provide method always returns true.
 */
package friends;

public abstract class FriendsModule {

    public static boolean provide(){ return true; }

}
