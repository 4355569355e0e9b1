/*
 * Trims JPEG captures on Samsung devices whose upper-cased Build.DEVICE is in a fixed set.
 * jpegImageToJpegByteArray copies the first plane's bytes and walks the marker segments to see
 * whether a start-of-scan marker is reached. If none is reached, the output starts at a later
 * start-of-image marker. QuirkRegistry adds this quirk only when isAffected holds.
 */
package camerax.quirks;

import android.os.Build;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirk;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class SamsungJpegQuirk implements Quirk {

    private static final Set a24Models;

    static {
        a24Models = new HashSet(Arrays.asList(
                "A24"
        ));
    }

    /**
     * Starts after the 2-byte leading SOI. It stops with false at any byte that is not 0xFF, and
     * with true at 0xFF 0xDA (start of scan). Otherwise it jumps over the segment.
     */
    private boolean containsStartOfScan(byte[] jpegByteArray) {
        int offset = 2;
        while ((offset + 4) <= jpegByteArray.length) {
            /**
             * 0xFF marks the start of a JPEG marker.
             */
            if (jpegByteArray[offset] != -1) {
                return false;
            }

            if ((jpegByteArray[offset] & 255) == 255 && (jpegByteArray[offset + 1] & 255) == 218) {
                return true;
            }

            // The big-endian segment length counts its own two bytes but not the marker, hence the
            // +2. For example, FF E0 00 10 at offset 2 gives 2 + 16 + 2 = 20 as the next offset.
            offset = ((((jpegByteArray[offset + 2] & 255) << 8) | (jpegByteArray[offset + 3] & 255)) + 2) + offset;
        }
        return false;
    }

    /**
     * Looks from index 2 for 0xFF 0xD8, a start-of-image marker after the leading one, and returns
     * -1 if there is none.
     */
    private int indexOfSoi(byte[] jpegByteArray) {
        for (int i = 2; i + 1 < jpegByteArray.length; i++) {
            if (jpegByteArray[i] == -1 && jpegByteArray[i + 1] == -40) {
                return i;
            }
        }
        return -1;
    }

    private static boolean matchesSamsungA24() {
        return "Samsung".equalsIgnoreCase(Build.BRAND)
                && a24Models.contains(Build.DEVICE.toUpperCase(Locale.US));
    }

    public byte[] jpegImageToJpegByteArray(ImageProxy image) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] jpegByteArray = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(jpegByteArray);
        int startOfScan = 0;
        // When no scan is reached, the output begins at the later SOI. If there is no such SOI,
        // the whole copied array is returned as is.
        if (!containsStartOfScan(jpegByteArray)) {
            startOfScan = indexOfSoi(jpegByteArray);
            if (startOfScan == -1) {
                return jpegByteArray;
            }
        }
        // The copy ends at the buffer's limit, not at its capacity.
        return Arrays.copyOfRange(jpegByteArray, startOfScan, buffer.limit());
    }

    static boolean isAffected() {
        return matchesSamsungA24();
    }
}
