/*
 * Loads a lottery ticket's details and the user's KYC verification status for a ticket info
 * screen. Each getter calls ApiModelUtil with the user's login token on the io scheduler and
 * parses the returned JSONObject through MoshiJsonLibUtil. It posts loading, then success or error
 * ResourceWrapper values to its LiveData. The two flows share no state except the view model's
 * compositeDisposable, which holds every subscription.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import common.android.arch.resource.MutableResourceLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.user.User

class CalvoViaTicketsInfoViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiTicketInfoState: MutableResourceLiveData<LotteryTicketInfo>,
    val uiKycStatusState: MutableResourceLiveData<VerificationStatusBean>
) : CompositeDisposableViewModel() {

    /**
     * The !! turns a null parse result into a NullPointerException inside map, so it reaches
     * postKycError instead of posting null data.
     */
    private fun parseKycStatus(json: JSONObject): VerificationStatusBean =
        MoshiJsonLibUtil.parseObject(json, VerificationStatusBean::class.java)!!

    private fun postKycList(data: VerificationStatusBean) = uiKycStatusState.postValue(ResourceWrapper.success(data))

    private fun postKycError(e: Throwable) = uiKycStatusState.postValue(ResourceWrapper.error(e))

    fun getUserKycInfo() {
        // A null state, meaning nothing posted yet, counts as not loading, so the first call
        // always starts a request.
        if (uiKycStatusState.value?.isLoading != true) {
            uiKycStatusState.postValue(ResourceWrapper.loading())
            // defer delays the API call until subscription, so it runs on the io thread chosen by
            // subscribeOn rather than on the caller's thread.
            val disposable = Single.defer { createKycStatusSource(this) }
                .map { parseKycStatus(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postKycList(it) }, { postKycError(it) })
            // Kept so the request can be disposed along with the view model's other subscriptions.
            compositeDisposable.add(disposable)
        }
    }

    private fun parseTicketInfo(json: JSONObject): LotteryTicketInfo =
        MoshiJsonLibUtil.parseObject(json, LotteryTicketInfo::class.java)!!

    private fun postTicketInfo(data: LotteryTicketInfo) = uiTicketInfoState.postValue(ResourceWrapper.success(data))

    private fun postTicketError(e: Throwable) = uiTicketInfoState.postValue(ResourceWrapper.error(e))

    fun getLotteryTicketInfo(ticketRefNum: String) {
        if (uiTicketInfoState.value?.isLoading != true) {
            uiTicketInfoState.postValue(ResourceWrapper.loading())
            val disposable = Single.defer { createTicketInfoSource(this, ticketRefNum) }
                .map { parseTicketInfo(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postTicketInfo(it) }, { postTicketError(it) })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * fromObservable takes the single emitted item and fails if the observable emits none or more
     * than one, which ends in postKycError.
     */
    private fun createKycStatusSource(model: CalvoViaTicketsInfoViewModel) =
        Single.fromObservable(model.let { it.apiModelUtil.accountKycStatus(it.user.loginToken) })

    private fun createTicketInfoSource(model: CalvoViaTicketsInfoViewModel, ticketRefNum: String) =
        Single.fromObservable(model.let { it.apiModelUtil.lotteryTicketInfo(it.user.loginToken, ticketRefNum) })
}
