package util;

/**
 * String comparisons used by the transaction history listing.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True only when both strings are non-null and equal ignoring case.
     */
    public static boolean safeEqualsNonNullsIgnoreCase(String first, String second) {
        return first != null && second != null && first.equalsIgnoreCase(second);
    }
}
