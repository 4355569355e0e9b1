// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.analytics;

/** Builds an indexed hit parameter name, such as "&cd1" for custom dimension 1. */
public final class zzc {
    private zzc() {
    }

    public static String zzc(String prefix, int index) {
        if (index < 1) throw new IllegalArgumentException("index out of range for " + prefix + " (" + index + ")");
        return prefix + index;
    }
}
