/*
 * Runs the payment cancel and payment re-register API calls for the enter-payment screen and
 * reports their outcome through the shared Events holder. Each call signals loading first, runs
 * the deferred request on an io thread, and stops loading once the stream ends either way. It then
 * posts the result or the error to the matching LiveData. Subscriptions are kept in
 * compositeDisposable.
 */
package com.obbeza.presto.deals.ui.payment.enterpayment

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EnterPayViewModel(private val payApiModelUtil: PrestoPaymentApi,
    val events: Events) : CompositeDisposableViewModel() {

  fun paymentCancel(loginToken: String, paymentRefNum: String) {

    events.loadingLive.notifyLoading()

    // defer postpones the API call until subscription, so it runs on the io scheduler; postValue
    // is used because no observeOn moves delivery off that thread.
    compositeDisposable.add(Single.defer { paymentCancelSource(loginToken, paymentRefNum) }
        .subscribeOn(Schedulers.io())
        .doAfterTerminate(events.loadingLive::stopLoading)
        .subscribe(events.paymentCancelSuccess::postValue, events.errorEventStream::postError))
  }

  private fun paymentCancelSource(loginToken: String, paymentRefNum: String) =
      payApiModelUtil.paymentCancel(loginToken, paymentRefNum).singleOrError()

  fun paymentRecreate(
      loginToken: String?,
      paymentRefNum: String?,
      paymentMethod: Int) {

    events.loadingLive.notifyLoading()

    compositeDisposable.add(Single.defer { paymentRecreateSource(loginToken, paymentRefNum, paymentMethod) }
        .map { json -> JsonObjectUtils.parseObject(json, PaymentInfo::class.java)
            ?: throw IllegalArgumentException("Failed to parse PaymentInfo - ${::paymentRecreate.name}") }
        .subscribeOn(Schedulers.io())
        .doAfterTerminate(events.loadingLive::stopLoading)
        .subscribe(events.paymentRecreateSuccess::postValue, events.errorEventStream::postError))
  }

  private fun paymentRecreateSource(
      loginToken: String?,
      paymentRefNum: String?,
      paymentMethod: Int) =
      payApiModelUtil.paymentRegister(loginToken, paymentRefNum, paymentMethod).singleOrError()

  class Events(
      val errorEventStream: ErrorLiveData,
      val loadingLive: LoadingLiveData,
      val paymentCancelSuccess: InitializedLiveData<JSONObject>,
      val paymentRecreateSuccess: InitializedLiveData<PaymentInfo>)
}
