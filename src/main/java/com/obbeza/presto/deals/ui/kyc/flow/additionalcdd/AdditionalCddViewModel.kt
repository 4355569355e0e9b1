/*
 * Loads the user's temporary CDD status from the API, parses the JSON into a CDDInfo and publishes
 * loading, success or error through uiCDDInfoTempLive. initCDDInfoTemp is the entry point, and an
 * atomic flag stops a second load from starting while one is running. The parse step also stores a
 * non-null result in tempCddInfo. Each subscription goes into the inherited composite disposable,
 * so it ends with the view model.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.user.User
import java.util.concurrent.atomic.AtomicBoolean

class AdditionalCddViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiCDDInfoTempLive: ResourceEventLiveData<CDDInfo>,
    var isUseResidentialAsMailingAddress: Boolean,
    var cddInfo: CDDInfo = CDDInfo(),
    var tempCddInfo: CDDInfo = CDDInfo(),
    var cddFlowType: CDDFlowType = CDDFlowType.PREMIUM_USER,
    var statusBean: VerificationStatusBean = VerificationStatusBean()
) : CompositeDisposableViewModel() {

    /**
     * Secondary constructor for callers that supply only the three dependencies; the other
     * parameters take the same defaults as in the primary constructor.
     */
    constructor(
        user: User,
        apiModelUtil: ApiModelUtil,
        uiCDDInfoTempLive: ResourceEventLiveData<CDDInfo>
    ) : this(
        user,
        apiModelUtil,
        uiCDDInfoTempLive,
        false,
        CDDInfo(),
        CDDInfo(),
        CDDFlowType.PREMIUM_USER,
        VerificationStatusBean()
    )

    /**
     * Set while a temp load is running, and reset in doFinally on success, error or disposal.
     */
    private val isTempLoadRunning = AtomicBoolean(false)

    private fun postError(e: Throwable) {
        uiCDDInfoTempLive.postValue(ResourceWrapper.error(e))
    }

    private fun postSuccess(info: CDDInfo) {
        uiCDDInfoTempLive.postValue(ResourceWrapper.success(info))
    }

    private fun loadCddInfoStatus(): Single<CDDInfo?> {
        val accountCDDTempStatusObservable = apiModelUtil.accountCDDTempStatus(user.loginToken)
        // Single.fromObservable takes the observable's only item and fails on an empty or
        // multi-item source; the response is then handed on for parsing.
        return Single.fromObservable(accountCDDTempStatusObservable).flatMap { response: JSONObject ->
            parseCddInfoAsync(response)
        }
    }

    private fun parseCddInfoAsync(cddInfoStatusResponse: JSONObject): Single<CDDInfo?> {
        return Single.fromCallable {
            JsonObjectUtils.parseObject(cddInfoStatusResponse, CDDInfo::class.java).also { cddInfo ->
                cddInfo?.let {
                    // Only a non-null parse result overwrites tempCddInfo.
                    tempCddInfo = it
                }
            }
        }
    }

    fun initCDDInfoTemp() {
        // A second call made while a load is running returns at once and posts nothing.
        if (!isTempLoadRunning.compareAndSet(false, true)) {
            return
        }

        uiCDDInfoTempLive.postValue(ResourceWrapper.loading())

        val disposable = loadCddInfoStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isTempLoadRunning.set(false) }
            .subscribe(
                { info -> postSuccess(info!!) },
                { e -> postError(e) }
            )

        compositeDisposable.add(disposable)
    }
}
