package common;

public final class PojoHelper {
    private PojoHelper() {
    }

    /**
     * value, or fallback when value is null.
     */
    public static <T> T getOrDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }
}
