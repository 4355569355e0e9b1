/*
 * Holds one static provide method, which always returns true.
 */
package scan.di;

public abstract class ScanActivityModule {

    public static boolean provide() {
        return true;
    }

}
