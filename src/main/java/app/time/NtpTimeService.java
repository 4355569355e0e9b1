/*
 * Declares an NTP-backed clock with sync, background sync and shutdown.
 * TimeSourceHelper.currentTimeMs reads the current time and gives 0 when none is available.
 */
package app.time;

import kronos.KronosTime;

public interface NtpTimeService {
    KronosTime currentTime();

    long currentTimeMs();

    boolean sync();

    void syncInBackground();

    void shutdown();

    abstract class TimeSourceHelper {

        public static long currentTimeMs(NtpTimeService ntpTimeService) {
            KronosTime kronosTime = ntpTimeService.currentTime();
            return kronosTime != null ? kronosTime.getPosixTimeMs() : 0;
        }
    }

}
