/*
 * Loads the user's temporary CDD info from the API and publishes it to uiCDDInfoTempLive as
 * loading, success or error. initCDDInfoTemp starts the chain by posting loading.
 * getCDDInfoTempViaAPI then takes the single JSON response, toCDDInfoObservable parses it into
 * CDDInfo and stores it in tempCddInfo, and the outcome goes to postSuccess or postError. The
 * other constructor fields hold flow state that callers read and set.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import common.android.arch.resource.MutableResourceLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.user.User

class AdditionalCCDViewModel(val user: User,
                             val apiModelUtil: ApiModelUtil,
                             val uiCDDInfoTempLive: MutableResourceLiveData<CDDInfo>,
                             var isUseResidentialAsMailingAddress: Boolean,
                             var cddInfo: CDDInfo = CDDInfo(),
                             var tempCddInfo: CDDInfo = CDDInfo(),
                             var cddFlowType: CDDFlowType = CDDFlowType.PREMIUM_USER,
                             var statusBean: VerificationStatusBean = VerificationStatusBean()
): CompositeDisposableViewModel() {

    constructor(user: User,
                apiModelUtil: ApiModelUtil,
                uiCDDInfoTempLive: MutableResourceLiveData<CDDInfo>
    ) : this(user, apiModelUtil, uiCDDInfoTempLive, false, CDDInfo(), CDDInfo(),
        CDDFlowType.PREMIUM_USER, VerificationStatusBean())

    private fun postError(error: Throwable) {
        uiCDDInfoTempLive.postValue(ResourceWrapper.error(error))
    }

    private fun postSuccess(cddInfo: CDDInfo) {
        uiCDDInfoTempLive.postValue(ResourceWrapper.success(cddInfo))
    }

    private fun getCDDInfoTempViaAPI(): Single<CDDInfo> {
        // Single.fromObservable fails if the observable completes without an item or emits more
        // than one, so the API call must yield exactly one response.
        return Single.fromObservable(apiModelUtil
            .accountCDDTempStatus(user.loginToken))
            .flatMap { cddInfoStatusResponse -> toCDDInfoObservable(cddInfoStatusResponse) }
    }

    private fun toCDDInfoObservable(cddInfoStatusResponse: JSONObject): Single<CDDInfo> {
        // If parsing yields null, the callable's null result makes the Single fail, so postError
        // runs and tempCddInfo keeps its previous value.
        return Single.fromCallable {
            val cddInfoTemp = MoshiJsonLibUtil.parseObject(cddInfoStatusResponse, CDDInfo::class.java)
            // keep the parsed copy as the latest temporary CDD info
            cddInfoTemp?.let {
                tempCddInfo = it
            }
            cddInfoTemp
        }
    }

    fun initCDDInfoTemp() {
        // A null value counts as not loading, so the first call proceeds, while a call made during
        // an active load is ignored instead of starting a second request.
        if (uiCDDInfoTempLive.value?.isLoading() != true) {
            uiCDDInfoTempLive.postValue(ResourceWrapper.loading())
            compositeDisposable.add(getCDDInfoTempViaAPI()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    postSuccess(it)
                }, Consumer{
                    postError(it)
                }))
        }
    }
}
