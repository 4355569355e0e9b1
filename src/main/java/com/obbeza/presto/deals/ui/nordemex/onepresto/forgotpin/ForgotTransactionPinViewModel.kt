/*
 * Sends a forgot-transaction-PIN verification request for a mobile number and country code and
 * reports progress and outcome through the LiveData in Events. verify starts loading, runs the
 * request on the io scheduler, posts the parsed ForgotTransactionPinVerifyResponse or the error,
 * then stops loading.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin

import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinVerifyResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonSingles

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import io.reactivex.schedulers.Schedulers

import io.reactivex.Single

class ForgotTransactionPinViewModel(
    private val apiModelUtil: ApiModelUtil,
    val events: Events
) : CompositeDisposableViewModel() {

    private fun verifySingle(mobileNum: String, countryCodeNum: String):Single<ForgotTransactionPinVerifyResponse>{
        return JsonSingles.asMoshiSingle(
            apiModelUtil.verifyOPForgotTransactionPin(
                mobileNum, countryCodeNum
            ),
            ForgotTransactionPinVerifyResponse::class.java
        )
    }


    fun verify(mobileNum: String, countryCode: String) {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer {
                verifySingle(mobileNum,countryCode)
            }.subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(
                    events.verifyMobileNumSuccess::postValue,
                    events.errorEventStream::postError
                )
        )
    }

    class Events(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val verifyMobileNumSuccess: InitializedLiveData<ForgotTransactionPinVerifyResponse>,
    )
}
