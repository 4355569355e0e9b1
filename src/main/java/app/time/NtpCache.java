package app.time;

import com.lyft.kronos.internal.ntp.SntpClient;

/**
 * Holds an SntpClient.a_2 value. It is read with get, replaced with update and discarded with
 * clear.
 */
public interface NtpCache {
    SntpClient.a_2 get();

    void update(SntpClient.a_2 cache);

    void clear();
}
