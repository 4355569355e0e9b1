package app.clock;

import android.os.SystemClock;

import kronos.b_2;

/**
 * Supplies wall-clock and elapsed time from the Android system clocks.
 */
public final class SystemTimeSource implements b_2 {
    @Override
    public long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    /**
     * Counts from boot, includes deep sleep, and is unaffected by wall-clock changes.
     */
    @Override
    public long getElapsedTimeMs() {
        return SystemClock.elapsedRealtime();
    }
}
