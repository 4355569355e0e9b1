/*
 * Loads the data for a CalvoVia details screen from four sources: KYC status, lottery spending,
 * lottery user info and a remote-config notice. It also builds a month list locally, and each
 * result goes to its own ResourceEventLiveData. Every public loader works the same way. It returns
 * early while its state is loading, posts loading, and runs a deferred Single on the io scheduler.
 * It then posts success or error, and adds the disposable to compositeDisposable. The loaders
 * share only the user's login token and the injected helpers, so they can be called in any order
 * or in parallel.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.obbeza.presto.deals.bean.LotteryUserSpending
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoCALVOVIA
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.RemoteConfigRepository
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import app.user.User
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The LiveData fields are passed in through the constructor, so the screen observes the same
 * objects this class posts to.
 */
class CalvoViaDetailsViewModel(

    val user: User,
    val apiModelUtil: ApiModelUtil,
    val firebaseRemoteConfigUtil: RemoteConfigRepository,
    val uiUserSpendingState: ResourceEventLiveData<LotteryUserSpending>,
    val uiKycStatusState: ResourceEventLiveData<VerificationStatusBean>,
    val uiLotteryUserInfoState: ResourceEventLiveData<Pair<CalvoViaDetailsScreenActionType, LotteryUserInfo>>,
    val uiMonthSelectionListState: ResourceEventLiveData<MutableList<MonthSelectionItem>>,
    val uiCalvoViaCustomNoticeState: ResourceEventLiveData<PrestoCALVOVIA.CustomNotice>
) : CompositeDisposableViewModel() {


    fun getUserKycInfo() {
        // A call made while a request is in flight is dropped, not queued, so a caller that needs
        // fresh data must call again after the result arrives.
        if (uiKycStatusState.value?.isLoading == true) return

        uiKycStatusState.postValue(ResourceWrapper.loading())

        val getKycStatusSource: Single<VerificationStatusBean> = Single
            .defer { Single.fromObservable(apiModelUtil.accountKycStatus(user.loginToken)) }
            .map { jsonResponse ->
                JsonObjectUtils.parseObject(jsonResponse, VerificationStatusBean::class.java)
            }
            .subscribeOn(Schedulers.io())

        getKycStatusSource.subscribe({
            getKycStatusSuccess(it)
        }, {
            getKycStatusFailed(it)
        }).let(compositeDisposable::add)
    }

    private fun getKycStatusSuccess(bean: VerificationStatusBean?) =
        uiKycStatusState.postValue(ResourceWrapper.success(bean))

    private fun getKycStatusFailed(e: Throwable?) = uiKycStatusState.postValue(ResourceWrapper.error(e))


    fun getUserSpending(selectedValue: String) {
        if (uiUserSpendingState.value?.isLoading == true) return

        // Posting loading first lets the guard above reject overlapping calls for spending.
        uiUserSpendingState.postValue(ResourceWrapper.loading())

        val getUserSpendingSource: Single<LotteryUserSpending> = Single
            .defer { Single.fromObservable(apiModelUtil.lotteryUserSpending(user.loginToken, selectedValue)) }
            .map { jsonResponse ->
                JsonObjectUtils.parseObject(jsonResponse, LotteryUserSpending::class.java)
            }
            .subscribeOn(Schedulers.io())

        getUserSpendingSource.subscribe({
            lotteryUserSpendingSuccess(it)
        }, {
            lotteryUserSpendingFailed(it)
        }).let(compositeDisposable::add)
    }

    private fun lotteryUserSpendingSuccess(spending: LotteryUserSpending?) =
        uiUserSpendingState.postValue(ResourceWrapper.success(spending))

    private fun lotteryUserSpendingFailed(e: Throwable?) = uiUserSpendingState.postValue(ResourceWrapper.error(e))

    /**
     * The server never receives actionType; it is paired with the response so observers know which
     * screen action asked for it. On error only the throwable is posted and the action type is
     * lost.
     */
    fun getLotteryUserInfo(actionType: CalvoViaDetailsScreenActionType) {
        if (uiLotteryUserInfoState.value?.isLoading == true) return
        uiLotteryUserInfoState.postValue(ResourceWrapper.loading())
        val getLotteryUserInfoSource = Single.defer {
            Single.fromObservable(
                apiModelUtil.lotteryUserInfo(user.loginToken)
            )
        }.map { jsonResponse ->
            JsonObjectUtils.parseObject(jsonResponse, LotteryUserInfo::class.java)
        }.subscribeOn(Schedulers.io())

        getLotteryUserInfoSource.subscribe({
            setLotteryUserInfoSuccess(actionType, it)
        }, {
            getLotteryUserInfoFailed(it)
        }).let(compositeDisposable::add)
    }

    private fun setLotteryUserInfoSuccess(
        screenActionType: CalvoViaDetailsScreenActionType,
        lotteryUserInfo: LotteryUserInfo
    ) {
        uiLotteryUserInfoState.postValue(ResourceWrapper.success(Pair(screenActionType, lotteryUserInfo)))
    }

    private fun getLotteryUserInfoFailed(e: Throwable?) =
        uiLotteryUserInfoState.postValue(ResourceWrapper.error(e))


    /**
     * The month list needs no network, but it still uses the loading/success/error cycle, so the
     * screen handles it like the remote loaders.
     */
    fun getCalendarList() {
        if (uiMonthSelectionListState.value?.isLoading == true) return
        uiMonthSelectionListState.postValue(ResourceWrapper.loading())

        val getCalendarListSource = Single.defer {
            monthListSingle()
        }.subscribeOn(Schedulers.io())

        getCalendarListSource.subscribe({
            getUIMonthSelectionListSuccess(it)
        }, {
            getUIMonthSelectionListFailed(it)
        }).let(compositeDisposable::add)
    }

    private fun monthListSingle(): Single<MutableList<MonthSelectionItem>> =
        Single.fromCallable { buildCalendarList() }

    private fun getUIMonthSelectionListSuccess(monthSelectionList: MutableList<MonthSelectionItem>) =
        uiMonthSelectionListState.postValue(ResourceWrapper.success(monthSelectionList))

    private fun getUIMonthSelectionListFailed(e: Throwable?) =
        uiMonthSelectionListState.postValue(ResourceWrapper.error(e))

    fun getCalvoViaCustomNotice() {
        if (uiCalvoViaCustomNoticeState.value?.isLoading == true) return

        uiCalvoViaCustomNoticeState.postValue(ResourceWrapper.loading())
        // The subscriber has three callbacks. A notice posts success, an exception posts error,
        // and an empty Maybe posts success with null.
        Single
            .defer {
                // Reads the "PrestoCALVOVIA" remote config key. Its JSON carries the notice under
                // dmcNotice.
                firebaseRemoteConfigUtil.getRemoteConfigValue("PrestoCALVOVIA")
            }
            .flatMapMaybe { remoteConfigResponse ->
                parseCustomNoticeMaybe(remoteConfigResponse)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                getCalvoViaCustomNoticeSuccess(it)
            }, {
                getCalvoViaCustomNoticeFailed(it)
            }, {
                getCalvoViaCustomNoticeSuccess(null)
            }).let(compositeDisposable::add)
    }


    private fun parseCustomNoticeMaybe(
        remoteConfigResponse: String?
    ): Maybe<PrestoCALVOVIA.CustomNotice?> = Maybe.fromCallable {
        // A null config value, or a parse that yields no PrestoCALVOVIA, completes empty, which
        // the subscriber posts as a success with a null notice rather than an error.
        remoteConfigResponse?.let {
            // If parseObject throws, fromCallable routes the exception to the error callback
            // instead of completing empty.
            val prestoCALVOVIA = JsonObjectUtils.parseObject(it, PrestoCALVOVIA::class.java)
            prestoCALVOVIA?.dmcNotice
        }
    }

    private fun getCalvoViaCustomNoticeSuccess(customNotice: PrestoCALVOVIA.CustomNotice?) {
        uiCalvoViaCustomNoticeState.postValue(ResourceWrapper.success(customNotice))
    }

    private fun getCalvoViaCustomNoticeFailed(e: Throwable?) =
        uiCalvoViaCustomNoticeState.postValue(ResourceWrapper.error(e))

    companion object {
        // Current month followed by the two months before it.
        private fun buildCalendarList(): MutableList<MonthSelectionItem> {
            val monthList = mutableListOf<MonthSelectionItem>()
            var i = 0
            // The loop runs with i = 0, -1 and -2, so the list always has three items, newest
            // first.
            while (i >= -2) {
                // A fresh Calendar set to now on each pass keeps the offsets from stacking;
                // reusing one instance would move it by 0, then -1, then -3 months.
                val calendar = Calendar.getInstance()
                val date = Date()
                calendar.time = date
                if (i != 0) {
                    // Calendar.add carries the change into the year. In January, i = -1 gives
                    // December of the previous year, and i = -2 gives November.
                    calendar.add(Calendar.MONTH, i)
                }
                val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
                // Calendar.MONTH counts from zero, so adding one gives 1 to 12. March is stored as
                // 2 and becomes "3/" followed by the year.
                val month = calendar.get(Calendar.MONTH) + 1
                val year = calendar.get(Calendar.YEAR)
                // The display text uses English month names whatever the device locale. The value
                // string has no zero padding. The third argument is true only for the current
                // month, the first item.
                val monthSelectionItem = MonthSelectionItem("$monthName $year", "$month/$year", i == 0)
                monthList.add(monthSelectionItem)
                i--
            }
            return monthList
        }
    }
}
