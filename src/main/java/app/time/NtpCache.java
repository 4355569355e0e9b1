package app.time;

import com.lyft.kronos.internal.ntp.SntpClient;

/**
 * Holds an SntpClient.Response value. It is read with get, replaced with update and discarded with
 * clear.
 */
public interface NtpCache {
    SntpClient.Response get();

    void update(SntpClient.Response cache);

    void clear();
}
