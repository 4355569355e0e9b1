/*
 * Declares the one call that injects a GuestCartFragment's fields.
 */
package app.inject.guestcart;

public interface GuestCartFragmentInjector {
  void injectGuestModeCartFragment(GuestCartFragment fragment);
}
