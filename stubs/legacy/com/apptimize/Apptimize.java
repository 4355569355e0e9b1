// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.apptimize;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Without the Apptimize service no experiment is enrolled: every test runs its baseline, every flag is off. */
public class Apptimize {
    static String appKey;
    static String pilotTargetingId;
    static final Set<String> flagsOn = new HashSet<>();

    public static void setup(Context context, String key) {
        appKey = key;
    }

    public static void setPilotTargetingId(String id) {
        pilotTargetingId = id;
    }

    public static synchronized boolean isFeatureFlagOn(String name) {
        return flagsOn.contains(name);
    }

    /** What the Apptimize dashboard does: turns a feature flag on or off for this app. */
    public static synchronized void setFeatureFlag(String name, boolean on) {
        if (on) flagsOn.add(name); else flagsOn.remove(name);
    }

    public static void runTest(String testName, ApptimizeTest test, ApptimizeOptions options) {
        test.baseline();
    }

    public static void runTest(String testName, ApptimizeTest test) {
        test.baseline();
    }

    public static synchronized void reset() {
        flagsOn.clear();
        pilotTargetingId = null;
    }
}
