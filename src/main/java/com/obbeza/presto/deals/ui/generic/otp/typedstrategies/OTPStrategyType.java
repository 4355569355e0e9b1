/*
 * Lists the one-time-code flows, each with a fixed string value, and rebuilds a type from its
 * ordinal.
 */
package com.obbeza.presto.deals.ui.generic.otp.typedstrategies;

public enum OTPStrategyType {

    LOGIN("OnePrestoLogin"),

    OTP_LOGIN("OnePrestoOtpLogin"),

    REGISTER("OnePrestoRegistration"),

    FORGOT_PASSWORD("OnePrestoForgetPassword"),

    MIGRATION("OnePrestoMigration"),

    UPDATE_BIOMETRIC("Biometric"),

    UPDATE_MOBILE("OnePrestoUpdateMobile"),

    FORGOT_TRANSACTION_PIN("OnePrestoForgetPin"),

    UPDATE_EMAIL("OnePrestoUpdateEmail");

    private final String value;

    OTPStrategyType(String value) {
        this.value = value;
    }

    /**
     * Reverses ordinal(). For example, 2 gives REGISTER, while -1, or any value from nine (the
     * number of constants) upward, throws IllegalStateException instead of an array index error.
     * Reordering or inserting constants changes what a stored ordinal maps to.
     */
    public static OTPStrategyType resolveFromOrdinals(int ordinal) {

        final OTPStrategyType[] types = OTPStrategyType.values();
        if (ordinal < 0 || ordinal >= types.length) {
            throw new IllegalStateException("type not defined in OTPStrategyType");
        }
        return OTPStrategyType.values()[ordinal];
    }

    public String getValue() {
        return value;
    }
}
