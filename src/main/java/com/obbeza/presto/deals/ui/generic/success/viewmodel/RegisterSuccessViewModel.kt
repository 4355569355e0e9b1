/*
 * Forwards a loyalty registration request from the register success screen to RegisterLoyaltyTool,
 * passing this view model's compositeDisposable, the RegisterSuccessTag screen tag, the user's
 * login token and the caller's type.
 */
package com.obbeza.presto.deals.ui.generic.success.viewmodel

import com.obbeza.presto.deals.utils.ApiModelUtil
import app.screen.ScreenTag
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User

class RegisterSuccessViewModel(val user: User, val apiModelUtil: ApiModelUtil): CompositeDisposableViewModel() {
    fun initPrestoLoyaltyRegister(registerLoyaltyTool: RegisterLoyaltyTool, type: String) {
        registerLoyaltyTool.initPrestoLoyaltyRegister(compositeDisposable, ScreenTag.RegisterSuccessTag, user.loginToken, type)
    }
}
