package common.android.arch.repository

import java.io.IOException

/**
 * An [EphemeralRepository] only keeps one value (T) in memory, whether it comes from the backend or
 * not.
 *
 * Only one value is saved in memory.
 */
abstract class EphemeralRepository {

    protected open var tag: String = "EphemeralRepository"

    /**
     * The value stored in memory.
     */
    private var cachedValue: Any? = null

    /**
     * Returns the [cachedValue]. If there's no [cachedValue] then [latest] is
     * executed instead to get it.
     */
    open suspend fun cached(): Any? {
        // A stored value is never null, so a null cache here always means nothing has been fetched
        // yet.
        return cachedValue ?: latest()
    }

    /**
     * Performs a network request (or any other operation) to return the latest value.
     *
     * Saves the value returned from [fetch] before returning it.
     */
    open suspend fun latest(): Any? {
        // A null fetch throws before assignment, so the previously cached value stays in place.
        cachedValue = checkResponse(fetch())
        return cachedValue
    }

    private fun checkResponse(response: Any?): Any? {
        return if (response != null) {
            response
        } else {
            throw RemoteException(tag)
        }
    }

    /**
     * Returning null makes latest() throw RemoteException carrying this repository's tag.
     */
    protected abstract suspend fun fetch(): Any?

    data class RemoteException(val resourceTag: String) :
        IOException("Error retrieving $resourceTag from the network")
}
