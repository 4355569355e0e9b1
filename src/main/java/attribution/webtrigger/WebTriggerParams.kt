/*
 * Immutable value holder pairing a trigger registration URI with a flag for whether a debug key is
 * allowed. Equality, hashing and text output are all built from these two fields.
 */
package attribution.webtrigger

import android.net.Uri

/** Params of a web trigger */
class WebTriggerParams(
    registrationUri: Uri,
    debugKeyAllowed: Boolean
) {
    val registrationUri: Uri

    val debugKeyAllowed: Boolean

    init {
        this.registrationUri = registrationUri
        this.debugKeyAllowed = debugKeyAllowed
    }

    /**
     * Two instances are equal only when both the URI and the flag match, keeping equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is WebTriggerParams) {
            return false
        }

        return registrationUri == other.registrationUri &&
                debugKeyAllowed == other.debugKeyAllowed

    }

    override fun hashCode(): Int {
        // Combines the URI hash with the flag's hash using the usual multiply-by-31 pattern.
        return registrationUri.hashCode() * 31 + debugKeyAllowed.hashCode()
    }

    /** @return a string representation of this WebTriggerParams.
     */
    override fun toString(): String {
        return "WebTriggerParams { " +
                "RegistrationUri=" + registrationUri +
                ", DebugKeyAllowed=" + debugKeyAllowed +
                " }"
    }
}
