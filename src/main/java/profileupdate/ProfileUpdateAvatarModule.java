/*
 * Module holder whose provide method always returns true.
 */
package profileupdate;

public abstract class ProfileUpdateAvatarModule {

    public static boolean provide(){ return true; }

}
