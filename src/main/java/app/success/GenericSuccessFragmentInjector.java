/*
 * The component interface that GenericSuccessFragmentBase casts to when injecting the fragment.
 */
package app.success;

public interface GenericSuccessFragmentInjector {
    void injectGenericSuccessFragment(GenericSuccessFragment fragment);
}
