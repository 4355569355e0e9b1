/*
 * Declares one callback that receives a PreLaunchFragment for injection; BaseInjectFragment casts
 * its component to this type.
 */
package app.prelaunch;

public interface PreLaunchFragmentInjector {
    void injectPreLaunchFragment(PreLaunchFragment fragment);
}
