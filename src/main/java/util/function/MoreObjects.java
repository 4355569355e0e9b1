/*
 * Argument checks and null fallbacks that take the error message or the fallback from a
 * ScreenRequest supplier.
 */
package util.function;

public class MoreObjects {
    /**
     * The supplier builds the message only on failure and must return a String, or the cast throws
     * ClassCastException instead.
     */
    public static <T> T requireNonNull(T obj, ScreenRequest supplier) {
        if (obj == null) {
            throw new NullPointerException((String) supplier.invoke());
        }
        return obj;
    }

    public static <T, R> R requireInstance(T obj, Class<R> clazz) {
        // isInstance is false for null, so null always fails, with a message ending "but instead
        // is null".
        if (!clazz.isInstance(obj)) {
            throw new IllegalStateException("Target object is not instance of "
                    + clazz.getCanonicalName() + " but instead is " + (obj == null ? "null" : obj.getClass().getCanonicalName()));
        }
        return (R)obj;
    }

    public static <T> T nonNullOrDefault(T obj, T def) {
        if (obj != null) {
            return obj;
        }
        return def;
    }

    /**
     * The supplier is called only when obj is null.
     */
    public static <T> T nonNullOrDefault(T obj, ScreenRequest supplier) {
        if (obj != null) {
            return obj;
        }
        return (T) supplier.invoke();
    }
}
