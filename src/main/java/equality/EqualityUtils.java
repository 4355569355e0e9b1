package equality;

public final class EqualityUtils {

    private EqualityUtils() {
    }

    /** True when both are non-null and equal; a null on either side never matches. */
    public static boolean safeEqualsNonNulls(Object first, Object second) {
        return first != null && second != null && first.equals(second);
    }
}
