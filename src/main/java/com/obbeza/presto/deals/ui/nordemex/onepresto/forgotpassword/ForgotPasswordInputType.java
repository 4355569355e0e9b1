/*
 * Two forgot-password input kinds, MOBILE and EMAIL. They are resolved from the int ordinal passed
 * through intents, and getNextInputType cycles through them in declaration order.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword;

import common.android.enums.UnimplementedEnumException;

public enum ForgotPasswordInputType
{
    MOBILE, EMAIL;

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final ForgotPasswordInputType[] allValues = values();

    public static ForgotPasswordInputType resolveFromOrdinals(int ordinal)
    {
        ForgotPasswordInputType value = null;

        // Valid ordinals are 0 (MOBILE) and 1 (EMAIL); anything else, for example -1 or 2, throws.
        if (ordinal >= 0 && ordinal < allValues.length)
        {
            value = allValues[ordinal];
        }
        else
        {
            throw new UnimplementedEnumException(ForgotPasswordInputType.class);
        }

        return value;
    }

    public ForgotPasswordInputType getNextInputType()
    {
        int nextOrdinal = ordinal() + 1;
        // Wraps around at the end. MOBILE (0) gives 1, which is EMAIL. EMAIL (1) gives 2, which
        // equals the length, so it resets to 0, MOBILE.
        if (nextOrdinal >= allValues.length)
        {
            nextOrdinal = 0;
        }
        return allValues[nextOrdinal];
    }
}
