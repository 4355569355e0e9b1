/*
 * Loads one lottery ticket's details and the account's KYC verification status, and publishes each
 * result on its own ResourceEventLiveData as a loading, success or error wrapper. Each public
 * loader returns early while its state already shows loading, then sets loading. It then builds a
 * deferred Single from an ApiModelUtil call and parses the JSON reply with JsonObjectParser.
 * Results are delivered to handlers on the main thread. Every subscription is added to
 * compositeDisposable, so it is disposed together with the view model.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectParser
import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import app.user.User
import io.reactivex.Single

class CalvoViaTicketsViewModel constructor(
  val user: User,
  val apiModelUtil: ApiModelUtil,

  val uiTicketInfoState: ResourceEventLiveData<LotteryTicketInfo>,
  val uiKycStatusState: ResourceEventLiveData<VerificationStatusBean>,
) : CompositeDisposableViewModel() {

  fun getLotteryTicketInfo(ticketRefNum: String) {
    val state = uiTicketInfoState.value
    // A request already in flight makes this call a no-op, so repeated calls do not start a second
    // network request.
    if (state != null && state.isLoading()) return

    // setValue is main-thread only but updates value at once, so the guard above sees loading
    // right away. Other threads must use postValue.
    if (Looper.myLooper() == Looper.getMainLooper()) uiTicketInfoState.value = ResourceWrapper.loading()
    else uiTicketInfoState.postValue(ResourceWrapper.loading())

    // Subscription happens on the io scheduler, and results and errors are observed on the main
    // thread.
    fetchTicketInfo(ticketRefNum)
      .map { parseTicketResponse(it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { handleTicketSuccess(it) },
        { handleTicketFailure(it) },
      )
      .also { compositeDisposable.add(it) }
  }

  fun getUserKycInfo() {
    val state = uiKycStatusState.value
    if (state != null && state.isLoading()) return

    // postValue is used from any thread, so value shows loading only after the main thread handles
    // the post.
    uiKycStatusState.postValue(ResourceWrapper.loading())

    fetchKycStatus()
      .map { parseKycResponse(it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { handleKycSuccess(it) },
        { handleKycFailure(it) },
      )
      .also { compositeDisposable.add(it) }
  }


  // Deferred so the login token is read when the request is subscribed
  private fun fetchTicketInfo(ticketRefNum: String) =
    Single.defer { Single.fromObservable(apiModelUtil.lotteryTicketInfo(user.loginToken, ticketRefNum)) }

  /**
   * A null parse result fails the !! in parseLotteryTicketInfo, and that exception reaches
   * handleTicketFailure as an error state.
   */
  private fun parseTicketResponse(ticketInfoResponse: JSONObject) = parseLotteryTicketInfo(ticketInfoResponse)

  private fun handleTicketSuccess(ticketInfo: LotteryTicketInfo) = postTicketSuccess(ticketInfo)

  private fun handleTicketFailure(throwable: Throwable) = postTicketError(throwable)


  /**
   * Deferred like fetchTicketInfo, so user.loginToken is read at subscription time.
   */
  private fun fetchKycStatus() =
    Single.defer { Single.fromObservable(apiModelUtil.accountKycStatus(user.loginToken)) }

  private fun parseKycResponse(kycStatusResponse: JSONObject) = parseVerificationStatus(kycStatusResponse)

  private fun handleKycSuccess(kycStatus: VerificationStatusBean) = postKycSuccess(kycStatus)

  private fun handleKycFailure(throwable: Throwable) = postKycError(throwable)


  private fun parseLotteryTicketInfo(jsonObject: JSONObject): LotteryTicketInfo {
    return JsonObjectParser.parseObject(jsonObject, LotteryTicketInfo::class.java)!!
  }

  private fun postTicketError(exception: Throwable) {
    uiTicketInfoState.postValue(ResourceWrapper.error(exception))
  }

  private fun postTicketSuccess(ticketInfo: LotteryTicketInfo) {
    uiTicketInfoState.postValue(ResourceWrapper.success(ticketInfo))
  }


  /**
   * A null parse result throws here, and the exception is posted as an error through
   * handleKycFailure.
   */
  private fun parseVerificationStatus(jsonObject: JSONObject): VerificationStatusBean {
    return JsonObjectParser.parseObject(jsonObject, VerificationStatusBean::class.java)!!
  }

  private fun postKycError(exception: Throwable) {
    uiKycStatusState.postValue(ResourceWrapper.error(exception))
  }

  private fun postKycSuccess(kycStatus: VerificationStatusBean) {
    uiKycStatusState.postValue(ResourceWrapper.success(kycStatus))
  }
}
