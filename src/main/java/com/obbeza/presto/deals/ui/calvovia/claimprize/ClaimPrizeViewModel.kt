/*
 * Runs two background requests for a prize-claim screen and reports each one through its own event
 * live data: a profile refresh through the auth flow manager, and a prize redemption whose JSON
 * reply is parsed into a LotteryRedeemPrizeResponse. Each request first sets its state to loading,
 * runs on the io scheduler, comes back on the main thread, and posts either success or error. A
 * request is ignored while its own state is still loading. Subscriptions are held in the inherited
 * compositeDisposable.
 */
package com.obbeza.presto.deals.ui.calvovia.claimprize

import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.LotteryRedeemPrizeResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectParser
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import app.auth.AuthFlowManager
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class ClaimPrizeViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val authFinalizer: AuthFlowManager,
    val uiUpdateUserProfileState: ResourceEventLiveData<Boolean>,
    val uiRedeemPrizeState: ResourceEventLiveData<LotteryRedeemPrizeResponse>
): CompositeDisposableViewModel() {

    fun getUserDetails() {
        // The loading state is assigned directly with value on the next line, not posted, so a
        // second call that arrives right after this one already sees loading and returns.
        if (uiUpdateUserProfileState.value?.isLoading == true) return
        uiUpdateUserProfileState.value = ResourceWrapper.loading()
        // Single.defer delays the call to updateUserProfile until subscription, so the call itself
        // runs on the io thread and not on the caller's thread.
        compositeDisposable.add(
            Single.defer { authFinalizer.updateUserProfile() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::postProfileUpdateResult,
                    ::postProfileError
                )
        )
    }

    fun redeemPrize(ticketRefNum: String) {
        if (uiRedeemPrizeState.value?.isLoading == true) return

        uiRedeemPrizeState.value = ResourceWrapper.loading()
        compositeDisposable.add(
            Single.defer { createRedeemPrizeSource(ticketRefNum) }
                .map(::convertRedeemResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::postRedeemResult,
                    ::postRedeemError)
        )
    }

    private fun createRedeemPrizeSource(ticketRefNum: String): Single<JSONObject> {
        // Single.fromObservable signals an error if the API observable completes without an item
        // or emits more than one.
        return Single.fromObservable(
            apiModelUtil.lotteryRedeemPrize(
                user.loginToken,
                ticketRefNum
            )
        )
    }

    private fun convertRedeemResponse(response: JSONObject): LotteryRedeemPrizeResponse {
        return parseRedeemResponse(response)
    }

    private fun parseRedeemResponse(json: JSONObject): LotteryRedeemPrizeResponse {
        // The !! turns a null parse result into an exception, which Rx sends to postRedeemError
        // and not to postRedeemResult.
        return JsonObjectParser.parseObject(json, LotteryRedeemPrizeResponse::class.java)!!
    }

    private fun postProfileUpdateResult(isSuccess: Boolean?) {
        // A null isSuccess is wrapped as it is, so observers can receive a success with a null
        // payload.
        uiUpdateUserProfileState.postValue(ResourceWrapper.success(isSuccess))
    }

    private fun postProfileError(e: Throwable)  = uiUpdateUserProfileState.postValue(ResourceWrapper.error(e))

    private fun postRedeemResult(response: LotteryRedeemPrizeResponse) = uiRedeemPrizeState.postValue(ResourceWrapper.success(response))

    private fun postRedeemError(e: Throwable) =  uiRedeemPrizeState.postValue(ResourceWrapper.error(e))
}
