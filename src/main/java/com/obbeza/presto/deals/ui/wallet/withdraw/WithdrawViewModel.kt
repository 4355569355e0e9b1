/*
 * Runs the wallet withdrawal and withdrawal-info API calls on the IO scheduler and reports results
 * through the shared Events holder. Each public method signals loading, builds a deferred Single
 * from apiModelUtil with the user's login token, and maps the JSON reply to a typed value. It then
 * stops loading once the call ends and posts success or error to the matching live data.
 * Subscriptions are added to compositeDisposable from the base class.
 */
package com.obbeza.presto.deals.ui.wallet.withdraw

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import wallet.withdraw.model.WithdrawArgument
import wallet.withdraw.model.WithdrawInfoUI
import io.reactivex.Single

class WithdrawViewModel(
    val events: Events,
    private val user: User,
    private val apiModelUtil: ApiModelUtil
) : CompositeDisposableViewModel() {

    /**
     * Service call for executing API.
     */
    fun executeWalletWithdraw(withdrawArgument: WithdrawArgument) {
        // Loading starts on the calling thread before the subscription, and doAfterTerminate
        // clears it after either success or error.
        events.loadingLive.notifyLoading()
        createWalletWithdrawSingle(withdrawArgument)
            .map { parseAmountWithdrew(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({
                // postValue is needed because there is no observeOn, so this callback runs on an
                // IO thread rather than the main thread.
                events.executeWalletWithdrawSuccess.postValue(it)
            }, {
                events.errorEventStream.postError(it)
            }).let { compositeDisposable.add(it) }
    }

    private fun createWalletWithdrawSingle(withdrawArgument: WithdrawArgument): Single<JSONObject> =
        Single.defer {
            apiModelUtil
                .walletWithdraw(user.loginToken, withdrawArgument)
                .singleOrError()
        }

    private fun parseAmountWithdrew(jsonObject: JSONObject): Long =
        JsonObjectUtils.getLongValue(jsonObject, "amountWithdrew")


    /**
     * Service call for getting withdrawal info.
     */
    fun loadWithdrawalInfo() {
        events.loadingLive.notifyLoading()

        createWithdrawInfoSingle()
            .map { parseWithdrawInfo(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe ({
                events.loadWithdrawInfoSuccess.postValue(it)
            }, {
                events.errorEventStream.postError(it)
            }).let { compositeDisposable.add(it) }
    }

    private fun createWithdrawInfoSingle(): Single<JSONObject> {
        return Single.defer { apiModelUtil.withdrawInfo(user.loginToken).singleOrError() }
    }

    private fun parseWithdrawInfo(jsonObject: JSONObject): WithdrawInfoUI =
        WithdrawInfoUI(requireNotNull(JsonObjectUtils.parseObject(jsonObject, WithdrawInfoJson::class.java)))

    class Events(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val loadWithdrawInfoSuccess: InitializedLiveData<WithdrawInfoUI>,
        val executeWalletWithdrawSuccess: InitializedLiveData<Long>
    )
}
