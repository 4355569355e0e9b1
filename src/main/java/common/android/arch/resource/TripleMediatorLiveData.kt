/*
 * Combines three LiveData sources into one Triple, which is re-emitted whenever any source
 * changes.
 */
package common.android.arch.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TripleMediatorLiveData<F, S, T>(firstLiveData: LiveData<F>, secondLiveData: LiveData<S>, thirdLiveData: LiveData<T>)
    : MediatorLiveData<Triple<F, S, T>>() {

    init {
        // Each emission pairs the new value with the other sources' current values, which are null
        // until those sources have emitted. Emissions happen only while this mediator has active
        // observers.
        this.addSource(firstLiveData) { this.value = Triple(it, secondLiveData.value as S, thirdLiveData.value as T) }
        this.addSource(secondLiveData) { this.value = Triple(firstLiveData.value as F, it, thirdLiveData.value as T) }
        this.addSource(thirdLiveData) { this.value = Triple(firstLiveData.value as F, secondLiveData.value as S, it) }
    }
}
