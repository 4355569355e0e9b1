/*
 * Formats a number string for display by putting thousands separators into its digits and keeping
 * a leading minus sign outside the grouping.
 */
package skt.tmall.mobile.util;

/** Number formatting for display. */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** "1234567" becomes "1,234,567"; a leading minus sign stays in front. */
    public static String commaInEvery3Digit(String number) {
        if (number == null) {
            return null;
        }
        String sign = number.startsWith("-") ? "-" : "";
        String digits = sign.isEmpty() ? number : number.substring(1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A comma goes before index i when the characters left from i are a multiple of three:
            // for "1234567", i=1 leaves 6 and i=4 leaves 3, giving "1,234,567".
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append(',');
            }
            out.append(digits.charAt(i));
        }
        return sign + out;
    }
}
