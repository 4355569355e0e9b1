/*
 * Holds the state of one login method row. The secondary constructor builds a row from a response,
 * starting unselected, and gets its icon by resolving the response id to an SRLoginMethodType.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin

import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginMethodType

import my.lorlelin.app.R

data class UILoginMethodItem(
  val loginMethodId: String = "",
  val loginMethodName: String = "",
  val loginMethodIcon: Int = R.drawable.ic_login_methods_unselected,
  val isDisabled: Boolean = false,
  var isSelected: Boolean = false
) {

  constructor(loginMethodsResponse: LoginMethodItemResponse) :
    this(
      loginMethodsResponse.id,
      loginMethodsResponse.displayText,
      getLoginMethodIconFromId(SRLoginMethodType.resolveFromId(loginMethodsResponse.id)),
      loginMethodsResponse.disabled,
      false
    )

  companion object LoginMethodItemCompanion {

    // Only SMS_OTP, TRANSACTION_PIN and PASSWORD have their own icons. Any other type, including
    // null, gets the unselected placeholder.
    fun getLoginMethodIconFromId(loginMethodType: SRLoginMethodType?): Int = when (loginMethodType) {
      SRLoginMethodType.SMS_OTP -> R.drawable.ic_login_methods_phone
      SRLoginMethodType.TRANSACTION_PIN -> R.drawable.ic_login_methods_pin
      SRLoginMethodType.PASSWORD -> R.drawable.ic_login_methods_password
      else -> R.drawable.ic_login_methods_unselected
    }
  }
}
