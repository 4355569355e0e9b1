/*
 * Wraps Android Base64 in NO_WRAP mode, so no line breaks are written or expected. Any encoding or
 * decoding failure, including null input, is logged and turned into an empty array or empty string
 * instead of an exception.
 */
package crypto;

import android.util.Base64;

import com.obbeza.presto.deals.utils.Logger;

public class Base64Codec {

    public static byte[] decodeFromByte(byte[] input) {
        byte[] bytes = {};
        try {
            bytes = Base64.decode(input, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e(e);
        }
        return bytes;
    }

    public static byte[] decodeFromString(String input) {
        byte[] bytes = {};
        try {
            bytes = Base64.decode(input, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e(e);
        }
        return bytes;
    }

    public static String encodeToString(byte[] input) {
        String result = "";
        try {
            result = Base64.encodeToString(input, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e(e);
        }
        return result;
    }
}
