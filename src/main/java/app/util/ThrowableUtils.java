/*
 * Attaches one throwable as suppressed to another by looking up addSuppressed through reflection;
 * any exception from the lookup or the call is swallowed.
 */
package app.util;

import java.lang.reflect.Method;

public abstract class ThrowableUtils {

    public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
        try {
            Method method =
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(throwable, suppressed);
        } catch (Exception e) {
            // Do nothing
        }
    }
}
