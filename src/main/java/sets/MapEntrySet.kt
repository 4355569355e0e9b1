/*
 * Narrows the set's membership and removal to map entries, answering false for anything else.
 */
package sets

// Entry set whose membership checks are delegated to containsEntry
internal abstract class MapEntrySet : AbstractMutableSet<Any?>() {

    final override fun contains(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }

        // After the smart cast, this resolves to the entry overload rather than recursing.
        return contains(element)
    }

    operator fun contains(element: Map.Entry<*, *>): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<*, *>): Boolean

    final override fun remove(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }

        return remove(element)
    }

    open fun remove(entry: Map.Entry<*, *>): Boolean {
        // Subclasses may override this; the default falls back to the base set's removal.
        return super.remove(entry)
    }

}
