/*
 * Module holder whose provide method always returns true.
 */
package migration;

public abstract class MigrationModule {

    public static boolean provide(){ return true; }
}
