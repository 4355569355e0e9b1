package common.android.arch.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A [MediatorLiveData] that has three original sources combined. This uses [Triple]
 * to pair the three original sources together.
 */
class TripleLiveData(
    first: LiveData<*>,
    second: LiveData<*>,
    third: LiveData<*>
) : MediatorLiveData<Triple<Any?, Any?, Any?>>() {
    /**
     * Sources are only observed while this is active, and a slot stays null until its source has a
     * value.
     */
    init {
        // Each change emits a new Triple holding the other sources' current values.
        addSource(first) { value ->
            setValue(Triple(value, second.value, third.value))
        }
        addSource(second) { value ->
            setValue(Triple(first.value, value, third.value))
        }
        addSource(third) { value ->
            setValue(Triple(first.value, second.value, value))
        }
    }
}
