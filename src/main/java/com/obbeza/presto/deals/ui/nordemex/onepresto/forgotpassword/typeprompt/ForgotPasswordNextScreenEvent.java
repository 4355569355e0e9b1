/*
 * Lists the three outcomes that choose the next forgot-password screen.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.typeprompt;

public enum ForgotPasswordNextScreenEvent {
    SUCCESS_SENT_TO_EMAIL,
    REQUIRE_OTP_EMAIL,
    REQUIRE_OTP_MOBILE

}
