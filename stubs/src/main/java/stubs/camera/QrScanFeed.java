// Stand-in for the camera frames and ML Kit's barcode reader, which Robolectric lacks: hands a
// scanner (common.android.qrscanner.QRScannerTool) the decoded text of a QR, as its frame analysis
// does on a device, so that its own listener (the screen's callback) receives it.
package stubs.camera;

import java.lang.reflect.Method;

public final class QrScanFeed {

    private QrScanFeed() {
    }

    /** The scanner reports the text as read from a QR in front of the camera (call on the main thread). */
    public static void decoded(Object scanner, String text) {
        try {
            Method notify = scanner.getClass().getDeclaredMethod("notifyScanSuccess", String.class);
            notify.setAccessible(true);
            notify.invoke(scanner, text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("not a QR scanner: " + scanner, e);
        }
    }
}
