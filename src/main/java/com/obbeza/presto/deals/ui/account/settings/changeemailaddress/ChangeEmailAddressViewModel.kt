/*
 * Runs the two network steps of the email-change screen on the io scheduler and reports each
 * outcome through the LiveData holders bundled in events. createOTP shows the progress indicator,
 * sends the new email and password with the user's login token, and then posts either the response
 * JSON or the error. getEmailResetInterval reads the general info, allowing a cached copy up to
 * ten minutes old, and posts the month interval parsed from it. Both subscriptions are added to
 * compositeDisposable.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.GeneralInfoCache
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class ChangeEmailAddressViewModel(private val apiModelUtil: ApiModelUtil,
                                  private val user: User,
                                  private val generalInfoTool: GeneralInfoCache,
                                  val events: ChangeEmailAddressEvents) : CompositeDisposableViewModel() {

    class ChangeEmailAddressEvents(val progressDialogLoadingLive: LoadingLiveData,
                                   val errorEventStream: ErrorLiveData,
                                   val createOTPSuccess: InitializedLiveData<JSONObject>,
                                   val emailResetIntervalSuccess: InitializedLiveData<Int>
    )

    /**
     * singleOrError turns the API observable into a Single that fails if it emits no item or more
     * than one.
     */
    private fun createOtpSingle(email: String, password: String) =
            apiModelUtil.updateEmailOTP(user.loginToken, email, password).singleOrError()

    private fun parseEmailResetInterval(jsonObject: JSONObject): Int {
        /**
         * fastjson's getIntValue returns 0 when the key is missing, so an absent field posts 0
         * rather than an error.
         */
        return jsonObject.getIntValue("emailResetIntervalInMonth")
    }

    fun createOTP(email: String, password: String){
        events.progressDialogLoadingLive.notifyLoading()
        // defer builds the request only at subscription time, so the call itself runs on io;
        // doAfterTerminate hides the indicator after either the result or the error has been
        // posted.
        compositeDisposable.add(Single.defer { createOtpSingle(email, password) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe(events.createOTPSuccess::postValue,
                        events.errorEventStream::postError
                )
        )
    }

    fun getEmailResetInterval(){
        // Unlike createOTP, no loading indicator is raised for this lookup.
        compositeDisposable.add(generalInfoTool.cachedWithFallback(10, TimeUnit.MINUTES)
            .map { jsonObject -> parseEmailResetInterval(jsonObject) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.emailResetIntervalSuccess::postValue,
                events.errorEventStream::postError
            )
        )
    }

}
