/*
 * Wraps a possibly-null value as Present or Empty; create builds one and element unwraps it.
 */
package common.android.arch

sealed class Maybe<out T> {

    companion object {
        @JvmStatic
        fun <T> create(value: T?): Maybe<T> {
            return if (value != null) {
                Present(value)
            } else {
                Empty
            }
        }
    }

    class Present<T : Any>(val element: T) : Maybe<T>()
    object Empty : Maybe<Nothing>()

    fun element(): T? {
        /**
         * Empty yields null, and Present returns its stored element cast back to T.
         */
        return when (this) {
            is Empty -> null
            is Present<*> -> element as T?
        }
    }
}
