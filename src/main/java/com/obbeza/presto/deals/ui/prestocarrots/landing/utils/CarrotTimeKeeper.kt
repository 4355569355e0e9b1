/*
 * Counts down from an expiry value and publishes the remaining count through LiveData, which
 * observers read via timeLeftLive. startTimer begins a countdown only when the current value is
 * null or zero. renewValidSeconds posts the full expiry value without starting a countdown.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CarrotTimeKeeper {
    private var expiryTime = 30L
    private val timeLeft = MutableLiveData<Long>()
    val timeLeftLive: LiveData<Long>
        get() = timeLeft
    private val disposables = CompositeDisposable()

    @Synchronized
    fun isTimeExceeded(): Boolean {
        val timeLeft = timeLeft.value
        return timeLeft == null || 0L == timeLeft
    }

    fun renewValidSeconds() {
        timeLeft.postValue(expiryTime)
    }

    fun setExpiryTime(expiryTime: Long) {
        this.expiryTime = expiryTime
    }

    fun startTimer() {
        if (isTimeExceeded()) {
            // With expiryTime 30, ticks 1 to 30 arrive one millisecond apart from the start and
            // map to 29 down to 0, so the last value posted is 0.
            val subscription = Observable.intervalRange(
                    1, expiryTime,
                    0, 1,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
            ).map { tick -> expiryTime - tick.toInt() }
                    .subscribe({
                        timeLeft.postValue(it)
                    }, { it.printStackTrace() })

            disposables.add(subscription)
        }
    }
}
