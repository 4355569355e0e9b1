package registration

data class FinalizeRegistrationRequest2(
  var otpValue: String,
  val registrationRefNum: String,
  val referralCode: String? = null,
  val isAllowMarketing: Boolean = false
) {
  /**
   * Printed name is SRFinalizeRegistrationRequest rather than the class name.
   */
  override fun toString(): String {
    return "SRFinalizeRegistrationRequest(otpValue=$otpValue, registrationRefNum=$registrationRefNum, referralCode=$referralCode, isAllowMarketing=$isAllowMarketing)"
  }
}
