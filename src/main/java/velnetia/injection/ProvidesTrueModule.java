/*
 * Supplies the constant boolean true through its static provide method.
 */
package velnetia.injection;

public abstract class ProvidesTrueModule {

    public static boolean provide() {
        return true;
    }
}
