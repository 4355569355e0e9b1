/*
 * Holds an OTP value and a registration reference, plus an optional referral code (null by
 * default) and a marketing flag (false by default). Only otpValue can be reassigned.
 */
package registration

data class SRFinalizeRegistrationRequest(
  var otpValue: String,
  val registrationRefNum: String,
  val referralCode: String? = null,
  val isAllowMarketing: Boolean = false
) {
  override fun toString(): String {
    return "SRFinalizeRegistrationRequest(otpValue=$otpValue, registrationRefNum=$registrationRefNum, referralCode=$referralCode, isAllowMarketing=$isAllowMarketing)"
  }
}
