package attribution.webtrigger

import android.net.Uri

/** Param class for registering triggers submitted from the web. */
class WebTriggerRegistrationRequest(
    webTriggerParams: List<WebTriggerParams>,
    destination: Uri
) {
    /** List of webTriggerParams for this request.  */
    val webTriggerParams: List<WebTriggerParams>

    /** Destination for the triggers.  */
    val destination: Uri

    init {
        this.webTriggerParams = webTriggerParams
        this.destination = destination
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is WebTriggerRegistrationRequest) {
            return false
        }

        // List equality compares elements in order with WebTriggerParams.equals, so the same
        // params in another order make unequal requests.
        return webTriggerParams == other.webTriggerParams
                && destination == other.destination
    }

    override fun hashCode(): Int {
        // The list hash comes from each element's hashCode, which keeps it consistent with equals
        // above.
        return webTriggerParams.hashCode() * 31 + destination.hashCode()
    }

    /** @return a String representation of this WebTriggerRegistrationRequest.
     */
    override fun toString(): String {
        return "WebTriggerRegistrationRequest { " +
                "WebTriggerParams=" + webTriggerParams +
                ", Destination=" + destination
    }
}
