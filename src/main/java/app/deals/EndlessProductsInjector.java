/*
 * Declares the hook that fills an EndlessProductsFragment's injected fields.
 */
package app.deals;

public interface EndlessProductsInjector  {
    void injectEndlessProductsFragment(EndlessProductsFragment instance);
}
