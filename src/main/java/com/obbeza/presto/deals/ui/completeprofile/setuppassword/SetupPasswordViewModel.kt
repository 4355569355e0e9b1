/*
 * Sends a new password and its confirmation with the current user's login token. Loading is shown
 * until the call ends, and the result or error is reported through the Events live data.
 */
package com.obbeza.presto.deals.ui.completeprofile.setuppassword

import com.alibaba.fastjson.JSONObject
import app.user.User

import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class SetupPasswordViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val events: Events
) : CompositeDisposableViewModel() {

    fun triggerSetUpPassword(newPassword: String, confirmNewPassword: String) {
        events.progressDialogLoadingLive.notifyLoading()
        // defer holds off the API call until subscription, so it runs on the io scheduler. The
        // subscription is kept in compositeDisposable so it can be disposed with the others.
        compositeDisposable.add(Single.defer {
            // singleOrError fails unless the source emits exactly one item.
            apiModelUtil.setupPassword(user.loginToken, newPassword, confirmNewPassword).singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate(events.progressDialogLoadingLive::stopLoading)
            .subscribe(
                { events.setupPasswordSuccess.postValue(it) },
                { events.errorEventStream.postError(it) }
            )
        )
    }


    class Events(
        val errorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val setupPasswordSuccess: InitializedLiveData<JSONObject>
    )

}
