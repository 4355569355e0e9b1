/*
 * Holds one static method that always returns true; the class is abstract and has no instance
 * members.
 */
package ui.changepassword;

public abstract class ChangePasswordModule {

    public static boolean provide() {
        return true;
    }


}
