/*
 * Runs two background requests for the claim-prize screen: refreshing the user profile and
 * redeeming a lottery ticket. Each request reports loading, success or error through its own
 * resource LiveData. Before starting, each public method reads its LiveData and does nothing while
 * a request of the same kind is still loading. Work runs on the io scheduler, results arrive on
 * the main thread, and each subscription goes into the inherited composite disposable. For a
 * redeem, the JSON from ApiModelUtil is turned into a LotteryRedeemPrizeResponse with
 * MoshiJsonLibUtil.
 */
package com.obbeza.presto.deals.ui.calvovia.claimprize

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.LotteryRedeemPrizeResponse
import app.auth.AuthFlowManager
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import common.android.arch.resource.MutableResourceLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.user.User

class CalvoViaClaimPrizeViewModel constructor(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val authFinalizer: AuthFlowManager,
    val uiUpdateUserProfileState: MutableResourceLiveData<Boolean>,
    val uiRedeemPrizeState: MutableResourceLiveData<LotteryRedeemPrizeResponse>
) : CompositeDisposableViewModel() {

    /**
     * get user details
     */
    fun getUserDetails() {
        // A null value means no profile request has been posted yet, so one may start.
        uiUpdateUserProfileState.value.let {
            if (it == null || !it.isLoading()) {
                uiUpdateUserProfileState.postValue(ResourceWrapper.loading())
                // defer waits to call updateUserProfile until subscription, so the call itself
                // runs on the io scheduler.
                val disposable = Single.defer { authFinalizer.updateUserProfile() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            postProfileSuccess(it)
                        },
                        {
                            // Any error from the profile update is posted as an error resource for
                            // the screen.
                            postProfileError(it)
                        }
                    )
                // Adding the subscription to the composite disposable lets it be disposed together
                // with the view model.
                compositeDisposable.add(disposable)
            }
        }
    }

    private fun postProfileError(error: Throwable?) {
        uiUpdateUserProfileState.postValue(ResourceWrapper.error(error))
    }

    private fun postProfileSuccess(data: Boolean?) {
        uiUpdateUserProfileState.postValue(ResourceWrapper.success(data))
    }

    /**
     * redeem DMC Go
     */
    fun redeemPrize(ticketRefNum: String) {
        // This guard works like the one in getUserDetails, but it tracks redeem requests
        // separately from profile requests.
        uiRedeemPrizeState.value.let {
            if (it == null || !it.isLoading()) {
                uiRedeemPrizeState.postValue(ResourceWrapper.loading())
                val disposable = Single.defer {
                    // Single.fromObservable errors when the observable completes without an item
                    // or emits more than one item, and that error reaches postRedeemError.
                    Single.fromObservable(apiModelUtil.lotteryRedeemPrize(user.loginToken, ticketRefNum))
                }.map { json ->
                    parseRedeemResponse(json)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            postRedeemSuccess(it)
                        },
                        {
                            postRedeemError(it)
                        }
                    )
                compositeDisposable.add(disposable)
            }
        }
    }

    /**
     * An exception thrown while parsing inside map is passed on as an error to the subscriber.
     */
    private fun parseRedeemResponse(json: JSONObject) =
        MoshiJsonLibUtil.parseObject(json, LotteryRedeemPrizeResponse::class.java)

    private fun postRedeemError(error: Throwable?) {
        uiRedeemPrizeState.postValue(ResourceWrapper.error(error))
    }

    private fun postRedeemSuccess(data: LotteryRedeemPrizeResponse?) {
        uiRedeemPrizeState.postValue(ResourceWrapper.success(data))
    }
}
