/*
 * Builds a KronosClock around a local clock supplied by the caller, by wiring an SntpClient, a
 * wrapped response cache and an SntpServiceImpl. Objects are created in dependency order: the
 * client and the wrapper feed the service, which is then passed with the same localClock to
 * SntpKronosClock. Every component shares one localClock instance.
 */
package kronos

import app.clock.SntpKronosClock
import com.lyft.kronos.internal.ntp.SntpClient
import com.lyft.kronos.internal.ntp.SntpServiceImpl
import com.lyft.kronos.internal.ntp.a_2
import app.time.DnsResolver2
import app.time.NtpResponseFactory

object KronosClockFactory {

    @JvmStatic
    @JvmOverloads
    fun createKronosClock(
        localClock: Clock,
        syncResponseCache: SyncResponseCache,
        syncListener: SyncListener? = null,
        ntpHosts: List<String> = KronosDefaults.NTP_HOSTS,
        timeoutMs: Long = KronosDefaults.TIMEOUT_MS,
        minWaitTimeBetweenSyncMs: Long = KronosDefaults.MIN_WAIT_TIME_BETWEEN_SYNC_MS,
        cacheExpirationMs: Long = KronosDefaults.CACHE_EXPIRATION_MS,
        maxNtpResponseTimeMs: Long = KronosDefaults.MAX_NTP_RESPONSE_TIME_MS
    ): KronosClock {

        // The check throws before any object is built, so a KronosClock is never layered over
        // another KronosClock.
        if (localClock is KronosClock) {
            throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
        }

        val sntpClient = SntpClient(
            clock = localClock,
            dnsResolver = DnsResolver2(),
            responseFactory = NtpResponseFactory()
        )
        val cache = a_2(
            syncResponseCache,
            localClock
        )
        val sntpService = SntpServiceImpl(
            sntpClient = sntpClient,
            clock = localClock,
            syncResponseCache = cache,
            syncListener = syncListener,
            ntpHosts = ntpHosts,
            timeoutMs = timeoutMs,
            minWaitTimeBetweenSyncMs = minWaitTimeBetweenSyncMs,
            cacheExpirationMs = cacheExpirationMs,
            maxNtpResponseTimeMs = maxNtpResponseTimeMs
        )

        return SntpKronosClock(sntpService, localClock)
    }

}
