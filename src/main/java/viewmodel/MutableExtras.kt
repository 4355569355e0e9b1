package viewmodel

/**
 * Mutable (read-write) implementation of [Extras].
 *
 * @constructor Constructs an instance of [Extras] using optional [initialExtras] as
 * initial data.
 */
class MutableExtras(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        // Entries are copied once here, so later changes to initialExtras are not seen.
        map += initialExtras.map
    }

    /** Returns the value mapped to [key]. */
    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /** Maps given [key] to the value [t] */
    operator fun <T> set(key: Key<T>, t: T) {
        // The key's type parameter ties the value type to the key, which get relies on for its
        // cast.
        map[key] = t
    }
}
