/*
 * Declares the hook that injects members into a GenericOutstandingFragment instance.
 */
package app.di;

public interface GenericOutstandingFragmentInjector {

    void injectGenericOutstandingFragment(GenericOutstandingFragment genericOutstandingFragment);
}
