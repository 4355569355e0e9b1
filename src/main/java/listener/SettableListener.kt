package listener

import consumer.Listener

/**
 * [Listener] that forwards values to a delegate [listener].
 *
 * Calls to [accept] are passed to the delegate [listener],
 * which can be set by calling [setListener].
 */
open class SettableListener : Listener<Any?> {
    /** [Listener] `accept` will be called for. */
    private var listener: Listener<Any?>? = null

    /**
     * Invoke [accept] on delegate [listener].
     *
     * @param [value] Emitted value.
     */
    override fun accept(value: Any?) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(value)
    }

    /**
     * Set the delegate [listener].
     *
     * @param [l] New delegate [Listener].
     */
    open fun setListener(l: Listener<Any?>?) {
        // Passing null clears the delegate, so every later accept throws NullPointerException
        // until a listener is set again.
        listener = l
    }
}
