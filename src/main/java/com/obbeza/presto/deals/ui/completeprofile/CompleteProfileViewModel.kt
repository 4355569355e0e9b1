/*
 * Fetches the user's credential status from the API on an IO thread, parses and stores it, and
 * reports the outcome through the streams in EventSources. The loading indicator is started before
 * the request and stopped after success or error. The parsed status goes to
 * userCredentialStatusSuccess, and any failure goes to errorEventStream. The subscription is kept
 * in the inherited composite disposable.
 */
package com.obbeza.presto.deals.ui.completeprofile

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.UserProfileStore
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class CompleteProfileViewModel constructor(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val events: EventSources
) : CompositeDisposableViewModel() {
    var credentialStatusUpdated: Boolean = false

    class EventSources(
        val errorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val userCredentialStatusSuccess: InitializedLiveData<CredentialStatus>
    )


    fun getCredentialStatus() {
        events.progressDialogLoadingLive.notifyLoading()
        /**
         * Deferring creates the API call only at subscription, so that call itself runs on the IO
         * scheduler set below.
         */
        val disposable = Single.defer {
            Single.fromObservable(
                apiModelUtil.userCredentialStatus(user.loginToken)
            )
        }.map { response: JSONObject ->
            val status = UserProfileStore.parseAndStoreUserCredentialStatus(user, response)
                ?: throw IllegalArgumentException("Failed to parse CredentialStatusResponse - SettingsActivity")
            // A null parse result has already become an exception, so only a non-null status
            // reaches the success stream.
            status
        }.subscribeOn(Schedulers.io()).doAfterTerminate {
            events.progressDialogLoadingLive.stopLoading()
        }.subscribe(events.userCredentialStatusSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }


}
