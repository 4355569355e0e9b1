/*
 * Lists the kinds of info bottom sheet, with DEFAULT last at ordinal 5, and maps an integer
 * ordinal back to its constant.
 */
package com.obbeza.presto.deals.ui.generic.bottomsheetinfo;

public enum BottomSheetInfoType {
    LOGIN_ACCOUNT_NOT_REGISTER,
    REGISTER_EXISTING_ACCOUNT,MIGRATE_EXISTING_NUMBER,
    MIGRATE_WITHOUT_MOBILE_NUMBER,
    UN_COMPLETE_PROFILE,
    DEFAULT;

    public static BottomSheetInfoType resolveFromOrdinals(int ordinal) {
        BottomSheetInfoType[] values = BottomSheetInfoType.values();
        // Only the upper bound is checked. An ordinal of 6 or more throws IllegalStateException,
        // while a negative one reaches the array and throws ArrayIndexOutOfBoundsException.
        if (ordinal < values.length) {
            return values[ordinal];
        } else {
            throw new IllegalStateException("Unknown ordinal for " + BottomSheetInfoType.class.getCanonicalName());
        }
    }
}
