/*
 * Abstract holder whose only static method always returns true.
 */
package app.friends.di;

public abstract class FriendsModule {

    public static boolean provide() {
        return true;
    }
}
