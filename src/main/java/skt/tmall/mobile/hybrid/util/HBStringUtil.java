package skt.tmall.mobile.hybrid.util;

/** String checks for the values the hybrid components read from the page's JSON. */
public final class HBStringUtil {
    private HBStringUtil() {
    }

    /** True when the value is neither null nor blank. */
    public static boolean isNotEmpty(String value) {
        return value != null && value.trim().length() > 0;
    }
}
