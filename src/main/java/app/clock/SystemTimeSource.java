/*
 * Gives Kronos's Clock the wall-clock time and the milliseconds since boot, sleep included, from
 * Android.
 */
package app.clock;

import android.os.SystemClock;

import com.lyft.kronos.Clock;

public final class SystemTimeSource implements Clock {
    @Override
    public long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    @Override
    public long getElapsedTimeMs() {
        return SystemClock.elapsedRealtime();
    }
}
