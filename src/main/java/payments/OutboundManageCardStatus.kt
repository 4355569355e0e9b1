/*
 * Holds a nullable status and message, with a fixed readable text form.
 */
package payments

data class OutboundManageCardStatus(val status: String?, val message: String?){
  override fun toString(): String {
    return "OutboundManageCardStatus(status=$status, message=$message)"
  }
}
