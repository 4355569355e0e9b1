/*
 * Gives the current time from a Kronos NTP clock, falling back to the device clock. The clock is
 * created lazily from the application context. initializeAsync starts a sync on the IO scheduler
 * and swallows any error, so callers get no signal when it fails.
 */
package com.obbeza.presto.deals.utils

import com.obbeza.presto.deals.app.PucApplication

object TrueTimeHelper {

    private val tag: String by lazy {

        TrueTimeHelper::class.java.simpleName
    }

    private val clock by lazy {

        createKronosClock()
    }

    @JvmName("kronosClock")
    private fun getClock() = clock

    private fun syncClock() {

        com.google.android.gms.common.internal.Preconditions.checkNotMainThread()

        getClock().syncInBackground()
    }

    @JvmStatic
    fun initializeAsync() = io.reactivex.Completable.fromRunnable {

        syncClock()

    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .doOnError(::onTrueTimeError)
        .onErrorComplete()
        .subscribe()

    @JvmStatic
    fun currentTimeMillisOrSystem() = getClock().getCurrentNtpTimeMs() ?: System.currentTimeMillis()

    private fun onTrueTimeError(e: Throwable) {

    }

    private fun createKronosClock(): com.lyft.kronos.KronosClock {

        val context = PucApplication.getInstance().applicationContext

        return com.lyft.kronos.AndroidClockFactory.createKronosClock(context)
    }
}
