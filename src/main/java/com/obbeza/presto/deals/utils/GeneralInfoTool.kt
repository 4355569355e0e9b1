/*
 * Serves general-info JSON from a two-level cache, in memory and in persisted storage, refreshing
 * it from the API when it is missing or stale. cachedWithFallback decides at subscription time
 * between the cached copy and remote(). remote() refreshes both levels and stores the fetch time
 * that the staleness check reads. Results are delivered on the io scheduler.
 */
package com.obbeza.presto.deals.utils

import com.alibaba.fastjson.JSONObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class GeneralInfoTool(private val apiModelUtil: ApiModelUtil) {

    companion object {
        private const val ACACHE_KEY = "acache_general_info"
        private const val ACACHE_KEY_VALID_TIME = "acache_general_info_valid_time"
    }

    private val cacheOperator by lazy {
        SharedInstanceProvider.get()
    }

    private val cachedGeneralInfo: AtomicReference<JSONObject?> = AtomicReference(null)

    fun cachedWithFallback(staleThreshold: Long, staleThresholdUnit: TimeUnit): Single<JSONObject> {
        return Single.defer {
            val timestamp = cacheOperator.getAsLong(ACACHE_KEY_VALID_TIME)
            when {
                // A stored time of zero or less always fetches. Otherwise, with a stored time of
                // 1,000 ms and the 3-hour default (10,800,000 ms), any getNtp() of 10,801,000 or
                // more fetches remotely.
                timestamp <= 0 || AppUtils2.getNtp() >= timestamp + TimeUnit.MILLISECONDS.convert(staleThreshold, staleThresholdUnit) -> remote()

                else -> immediateCachedOrNull()?.let { Single.just(it) } ?: remote()
            }
        }.observeOn(Schedulers.io())
    }

    fun cachedWithFallbackDefaults() = cachedWithFallback(3, TimeUnit.HOURS)

    fun immediateCachedOrNull(): JSONObject? {
        // Memory is checked first; on a miss, a parsed persisted copy is promoted into memory so
        // later calls skip parsing.
        return cachedGeneralInfo.get() ?: cacheOperator.getAsJSONObject(ACACHE_KEY)?.also { cachedGeneralInfo.set(it) }
    }

    fun remote(): Single<JSONObject> {
        return Single.defer {
            // singleOrError fails the Single if getGeneralInfo emits nothing or more than one
            // item; a failure leaves both cache levels untouched.
            apiModelUtil.getGeneralInfo().singleOrError().doOnSuccess { jsonObject ->
                cachedGeneralInfo.set(jsonObject)
                // The time is saved with the data so the next cachedWithFallback call can measure
                // its age.
                cacheOperator.put(ACACHE_KEY, jsonObject).put(ACACHE_KEY_VALID_TIME, AppUtils2.getNtp())
            }
        }.observeOn(Schedulers.io())
    }

}
