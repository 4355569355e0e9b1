/*
 * Fetches the account-termination HTML from remote config and sends a membership termination
 * request, publishing each through its own `ResourceEventLiveData` as loading, success or error.
 * Each entry point checks whether its live data already shows loading before starting. It then
 * posts loading, runs a deferred source on the io scheduler and registers the subscription in
 * `compositeDisposable`. The termination response is parsed into `TerminateMembership`, and a null
 * parse is turned into `JSONError`.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.RemoteConfigRepository
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.user.User
import java.io.IOException

class TerminateMembershipViewModel(
        val user: User,
        val apiModelUtil: ApiModelUtil,
        val firebaseRemoteConfigUtil: RemoteConfigRepository,
        var uiAccountTerminationHtml: ResourceEventLiveData<String>,
        var uiAccountTerminationState: ResourceEventLiveData<TerminateMembership>,
) : CompositeDisposableViewModel() {

    /**
     * The argument is inserted verbatim as body markup, with a font loaded from app resources and
     * a grey page background.
     */
    private fun addHtmlWrapperTags(url: String): String {
        return """<html><head><style type="text/css">
                @font-face {
                    font-family: Montserrat;
                    src: url("file:///android_res/font/montserrat_light.ttf")
                }
                body {
                    font-family: Montserrat;
                }
                </style></head><body style="background-color:#ECECEC;">$url</body></html>"""
    }

    fun getRemoteConfigAccountTerminationHTML() {
        val currentState = uiAccountTerminationHtml.value
        // A null value means nothing has been posted yet; while a fetch is loading, further calls
        // start nothing new.
        if (currentState == null || !currentState.isLoading) {
            uiAccountTerminationHtml.postValue(ResourceWrapper.loading())
            // `defer` delays the remote-config read until subscription, so it runs on the io
            // thread, and any thrown error reaches `postError`.
            compositeDisposable.add(
                    Single.defer { firebaseRemoteConfigUtil.getRemoteConfigValue("PrestoAccountTerminationHTML") }
                            .map(::addHtmlWrapperTags)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    uiAccountTerminationHtml::postSuccess,
                                    uiAccountTerminationHtml::postError
                            )
            )
        }

    }

    fun terminateMembershipApi(terminateReason: String) {
        val currentState = uiAccountTerminationState.value
        if (currentState == null || !currentState.isLoading) {
            uiAccountTerminationState.postValue(ResourceWrapper.loading())
            // `singleOrError` turns an empty stream, or one with more than one item, into an error
            // that `postError` receives.
            compositeDisposable.add(
                    Observable.defer { apiModelUtil.terminateMembership(user.loginToken, terminateReason) }
                            .singleOrError()
                            .map { response: JSONObject ->
                                    val membership = JsonObjectUtils.parseObject(response, TerminateMembership::class.java)
                                    // Throwing inside `map` routes the parse failure down the same
                                    // error path as network failures.
                                    if (membership == null) {
                                        throw RemoteErrorStates.JSONError
                                    } else {
                                        membership
                                    }
                            }
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    uiAccountTerminationState::postSuccess,
                                    uiAccountTerminationState::postError
                            )
            )
        }
    }

    /**
     * Extending `IOException` lets this error travel through the Rx error channel, and `JSONError`
     * is a single shared instance.
     */
    sealed class RemoteErrorStates : IOException() {
        object JSONError : RemoteErrorStates()
    }
}
