package common.android.arch.resource

class LoadingLiveData @JvmOverloads constructor(initial: Boolean = false) :
    NonNullLiveData(initial) {

    @JvmOverloads
    fun notifyLoading(active: Boolean = true) {
        // Posted values apply later on the main thread, so isLoading may lag.
        postValue(active)
    }

    fun isLoading(): Boolean {
        return value as Boolean
    }

    fun stopLoading() {
        postValue(false)
    }
}
