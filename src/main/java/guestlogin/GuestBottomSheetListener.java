package guestlogin;

/**
 * The two buttons of the guest login bottom sheet: log in, or sign up.
 */
public interface GuestBottomSheetListener {
    void onGuestLoginClick();

    void onGuestSignUpClick();
}
