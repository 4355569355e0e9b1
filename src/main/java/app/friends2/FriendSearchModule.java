/*
 * Offers one static provide method, which always returns true.
 */
package app.friends2;

public abstract class FriendSearchModule {

  public static boolean provide() {
    return true;
  }

}
