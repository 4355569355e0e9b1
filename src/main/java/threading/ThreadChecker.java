package threading;

import android.os.Looper;

/** Which thread the caller runs on, for code that must run on the main (UI) thread. */
public final class ThreadChecker {

    private ThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Throws IllegalStateException when called off the main thread. */
    public static void requireMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread, not on " + Thread.currentThread().getName());
        }
    }
}
