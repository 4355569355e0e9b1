package common.android.arch.resource

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * This [MutableLiveData] only emits if and only if it has a value;
 * a null value is not emitted, and the value is cleared after it has been delivered
 */
open class InitializedLiveData<T> @JvmOverloads constructor(initial: T? = null) :
    MutableLiveData<T>(initial) {
    override fun getValue(): T {
        // Throws while empty, including right after a value has been delivered and cleared.
        return super.getValue() ?: throw IllegalArgumentException("Must be initialized")
    }

    /**
     * Reads the raw value so emptiness can be tested without the throw in getValue.
     */
    fun hasValue(): Boolean {
        return super.getValue() != null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            it?.let {
                observer.onChanged(it)
                // Clearing after delivery hands each value over once; the null dispatch this
                // causes is filtered above.
                super.setValue(null)
            }
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever {
            it?.let {
                observer.onChanged(it)
                super.setValue(null)
            }
        }
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }

    override fun setValue(value: T) {
        super.setValue(value)
    }
}
