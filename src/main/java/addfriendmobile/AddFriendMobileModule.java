/*
 * Offers a static provide method that returns true unconditionally, holding no state.
 */
package addfriendmobile;

public abstract class AddFriendMobileModule {

    public static boolean provide(){ return true; }
}
