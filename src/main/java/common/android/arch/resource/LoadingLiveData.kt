/*
 * Tracks a non-null loading flag, false by default; updates are posted, so isLoading can briefly
 * return the previous value.
 */
package common.android.arch.resource

class LoadingLiveData @JvmOverloads constructor(initial: Boolean = false) :
    NonNullLiveData<Boolean>(initial) {

    @JvmOverloads
    fun notifyLoading(active: Boolean = true) {
        postValue(active)
    }

    fun isLoading(): Boolean {
        return value
    }

    fun stopLoading() {
        postValue(false)
    }
}
