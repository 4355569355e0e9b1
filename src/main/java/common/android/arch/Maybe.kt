package common.android.arch

/**
 * Present can never hold null, so Empty is the only state without an element.
 */
sealed class Maybe {

    companion object {
        @JvmStatic
        fun <T> create(value: T?): Maybe {
            // Only null maps to Empty; false, zero and empty strings still become Present.
            return if (value != null) {
                Present(value)
            } else {
                Empty
            }
        }
    }

    class Present<T : Any>(val element: T) : Maybe()
    object Empty : Maybe()

    fun element(): Any? {
        return when (this) {
            is Empty -> null
            is Present<*> -> element
        }
    }
}
