/*
 * Thin view model that starts loyalty registration through a supplied tool, handing it this view
 * model's disposable container to hold its subscriptions.
 */
package app.loyalty

import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool
import common.android.rx.arch.CompositeDisposableViewModel
import app.screen.ScreenTag
import app.user.User

class LoyaltyRegisterViewModel(val user: User, val apiModelUtil: ApiModelUtil) :
    CompositeDisposableViewModel() {

    /**
     * Sends the register-success screen tag and the current user's login token; type is passed
     * through unchanged.
     */
    fun initPrestoLoyaltyRegister(registerLoyaltyTool: RegisterLoyaltyTool, type: String) {
        registerLoyaltyTool.initPrestoLoyaltyRegister(
            compositeDisposable,
            ScreenTag.RegisterSuccessTag,
            user.loginToken,
            type
        )
    }
}
