/*
 * Bundles a target URL with a raw byte body for posting.
 */
package payments

class PaymentHttpRequest(
  val url: String?,
  val byteArray: ByteArray
)
