package common.android.arch.resource

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Represents a [MutableLiveData] that cannot have a null value, for cases where the value **is**
 * expected to be there, but still needs to be backed by LiveData<T>
 *
 * However, the [observe] and [observeForever] behaviour relies on parent [MutableLiveData] behaviour;
 * those methods still return on a null value, but will not execute the [Observer] callback `onChanged`
 */
open class NonNullLiveData<T : Any> : MutableLiveData<T> {
    /**
     * Starts with no value, so getValue throws until something is set.
     */
    constructor() : super()

    constructor(initial: T) : super(initial)

    override fun getValue(): T {
        // Callers should check hasValue first, since a null value throws here.
        return super.getValue()
            ?: throw IllegalArgumentException(this::class.java.canonicalName + " must not have null value being set")
    }

    fun hasValue(): Boolean {
        return super.getValue() != null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // The parent still dispatches null values, but they never reach the wrapped observer.
            it?.let(observer::onChanged)
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { it?.let(observer::onChanged) }
    }

    /**
     * A non-null parameter makes Kotlin reject null; Java callers passing null get an exception.
     */
    override fun postValue(value: T) {
        super.postValue(value)
    }

    override fun setValue(value: T) {
        super.setValue(value)
    }
}
