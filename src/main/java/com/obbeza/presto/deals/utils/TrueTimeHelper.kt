package com.obbeza.presto.deals.utils

import com.obbeza.presto.deals.app.PucApplication

object TrueTimeHelper {

    private val tag: String by lazy {

        TrueTimeHelper::class.java.simpleName
    }

    private val clock by lazy {

        createKronosClock()
    }

    private fun getClock() = clock

    private fun syncClock() {

        zj.a_2.requireWorkerThread()

        getClock().syncInBackground()
    }

    @JvmStatic
    fun initializeAsync() = zk.a_2.fromRunnable {

        syncClock()

    }.subscribeOn(ol.b_2.io())
        .doOnError(::onTrueTimeError)
        .onErrorComplete()
        .subscribe()

    @JvmStatic
    fun currentTimeMillisOrSystem() = getClock().getCurrentNtpTimeMs() ?: System.currentTimeMillis()

    private fun onTrueTimeError(e: Throwable) {

    }

    private fun createKronosClock(): cb.e_2 {

        val context = PucApplication.getInstance().applicationContext

        return cb.a_2.createKronosClock(context)
    }
}
