package registration

/**
 * Carries a mobile country code and number for requesting a registration OTP.
 */
data class RegistrationOtpRequest(
  val mobileCountryCode: String,
  val mobileNum: String
) {
  override fun toString(): String {
    return "SRRegistrationOTPRequest(" +
      "mobileCountryCode=$mobileCountryCode, mobileNum=$mobileNum)"
  }
}
