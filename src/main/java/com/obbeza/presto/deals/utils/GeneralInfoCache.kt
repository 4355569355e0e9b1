/*
 * Supplies a general-info JSON object from three layers: an in-memory AtomicReference, a
 * persistent cache obtained lazily from SharedInstanceProvider, and a remote API call. Each remote
 * result is written to both layers along with an NTP timestamp. cachedWithFallback compares that
 * timestamp against a staleness window to choose between cached data and a new fetch. The public
 * Singles are deferred, so the cache check and fetch start only on subscription, and results are
 * emitted on the io scheduler.
 */
package com.obbeza.presto.deals.utils

import com.alibaba.fastjson.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class GeneralInfoCache(
    private val apiModelUtil: ApiModelUtil
) {

    private val cacheLazy = lazy { createCache() }
    private val generalInfoRef = AtomicReference<JSONObject?>(null)

    //Ensure get default instance
    private fun createCache() = SharedInstanceProvider.get()

    //Lazy init
    private fun getCache() = cacheLazy.value

    //Try in memory cache, then local cache, return null if none
    fun immediateCachedOrNull(): JSONObject? {
        generalInfoRef.get()?.let {
            return it
        }

        val c = getCache()
        // A hit in the persistent cache is promoted into memory, so later calls skip the disk
        // read.
        c.getAsJSONObject("acache_general_info")?.let {
            generalInfoRef.set(it)
            return it
        }

        return null
    }

    private fun storeGeneralInfo(it: JSONObject) {
        generalInfoRef.set(it)
        getCache().let { cache ->
            cache.put("acache_general_info", it)
            // The timestamp is written after the object, and resolveCached reads only this key to
            // judge freshness.
            cache.put("acache_general_info_valid_time", AppUtils2.getNtp())
        }
    }

    private fun fetchRemote(): Single<JSONObject> =
        apiModelUtil.getGeneralInfo().singleOrError()
            .doOnSuccess(this::storeGeneralInfo)

    private fun resolveCached(
        staleThreshold: Long,
        staleThresholdUnit: TimeUnit
    ): Single<JSONObject> {
        val c = getCache()
        val lastUpdateTime = c.getAsLong("acache_general_info_valid_time")
        // Fresh only if a timestamp was stored and now is before it plus the window; with the
        // default 3 hours, data stored at t ms is reused until t + 10,800,000 ms.
        if (lastUpdateTime > 0 &&
            AppUtils2.getNtp() < lastUpdateTime + TimeUnit.MILLISECONDS.convert(
                staleThreshold,
                staleThresholdUnit
            )
        ) {
            // A valid timestamp with no readable object still falls back to the remote fetch.
            val cached = immediateCachedOrNull()
            if (cached != null) {
                return Single.just(cached)
            }
            return remote()
        }
        return remote()
    }

    //Load general info from local cache with fallback to remote
    fun cachedWithFallback(staleThreshold: Long, staleThresholdUnit: TimeUnit)
            : Single<JSONObject> = Single.defer {
        resolveCached(
            staleThreshold,
            staleThresholdUnit
        )
    }
        .observeOn(Schedulers.io())

    fun cachedWithFallbackDefaults() =
        cachedWithFallback(REFRESH_GENERAL_INFO_DURATION, TimeUnit.HOURS)


    fun remote(): Single<JSONObject> = Single.defer { fetchRemote() }
        .observeOn(Schedulers.io())

    companion object {
        private const val REFRESH_GENERAL_INFO_DURATION = 3L
    }
}
