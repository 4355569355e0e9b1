package display;

/**
 * Bit operations on a view's system UI visibility flags (View.SYSTEM_UI_FLAG_*).
 */
public final class SystemUiFlags {

    private SystemUiFlags() {
    }

    /** The options with every bit of flags set. */
    public static int addFlags(int uiOptions, int flags) {
        return uiOptions | flags;
    }

    /** The options with every bit of flags cleared. */
    public static int clearFlags(int uiOptions, int flags) {
        return uiOptions & ~flags;
    }
}
