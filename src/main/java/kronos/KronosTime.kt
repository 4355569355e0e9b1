/*
 * Pairs a POSIX time in milliseconds with the nullable milliseconds elapsed since the last NTP
 * sync.
 */
package kronos

data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?
)
