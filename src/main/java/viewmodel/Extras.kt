package viewmodel

/**
 * A map of typed keys to key-specific state. An instance of this class holds arbitrary data
 * provided to a ViewModelProvider.Factory.
 */
abstract class Extras {
    interface Key<T>

    /**
     * Internal so MutableExtras can copy the entries of any Extras.
     */
    internal val map = mutableMapOf<Key<*>, Any?>()

    /** Returns the value mapped to a key. */
    abstract operator fun <T> get(key: Key<T>): T?

    /** Empty instance of [Extras]. */
    object Empty : Extras() {
        /**
         * This always returns null, whatever the key.
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
