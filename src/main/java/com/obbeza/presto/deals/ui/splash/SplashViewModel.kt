/*
 * Splash-screen view model that loads the user's basic profile and the mini app list, caches what
 * they return and reports results through the LiveData in SplashEvents. getProfileBasic runs both
 * requests together; each response handler stores its data as a side effect, then combineResult
 * reads the cached list to find the partner reference number of item "MINI00001".
 * shouldGetPartnerAccessToken then fetches and stores a partner access token if that number is
 * non-empty. Requests subscribe on the io scheduler and are added to compositeDisposable, and
 * results are sent with postValue.
 */
package com.obbeza.presto.deals.ui.splash

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.google.firebase.messaging.FirebaseMessaging
import com.obbeza.presto.deals.app.PucApplication
import com.obbeza.presto.deals.bean.MiniAppInfo
import com.obbeza.presto.deals.bean.MiniAppInfoList
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.UserProfileStore
import common.android.arch.Maybe
import common.android.arch.resource.InitializedLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class SplashViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    private val payApiModelUtil: PrestoPaymentApi,
    val events: SplashEvents
) : CompositeDisposableViewModel() {

    fun hasLoginToken(): Boolean {
        // A null token and an empty token both count as not logged in.
        return !user.loginToken.isNullOrEmpty()
    }

    fun getMiniAppInfo() {
        compositeDisposable.add(
            Single.defer { payApiModelUtil.miniAppInfoList().singleOrError() }
                .map { jsonObject: JSONObject ->
                    handleMiniAppInfoListResponse(jsonObject)
                    // The handler returns nothing, so a true result only means the request
                    // finished and its data was cached.
                    true
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        events.getMiniAppInfoSuccess.postValue(it)
                    },
                    {
                        events.errorEventStream.postError(it)
                    }
                )
        )
    }

    fun getProfileBasic() {
        // Through singleOrError, a source that completes empty or emits more than once becomes an
        // error and goes to errorEventStream.
        val profileBasic = apiModelUtil.basicInfo(user.loginToken).map(::handleBasicInfoResponse).singleOrError()
        val miniAppInfoList = payApiModelUtil.miniAppInfoList().map(::handleMiniAppInfoListResponse).singleOrError()
        // zip waits for both handlers to finish before combineResult reads the cache that
        // handleMiniAppInfoListResponse wrote. If either request fails, the error handler runs and
        // combineResult is skipped.
        compositeDisposable.add(
            Single.zip(profileBasic, miniAppInfoList, ::combineResult)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    shouldGetPartnerAccessToken(it)
                },
                {
                    events.errorEventStream.postError(it)
                }
            )
        )
    }

    internal fun shouldGetPartnerAccessToken(partnerRefNum: String) {
        if (partnerRefNum.isNotEmpty()) {
            compositeDisposable.add(
                Single.defer { createPartnerAccessTokenSingle(partnerRefNum) }
                    .map {
                        storePartnerAccessToken(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            events.getProfileBasicSuccess.postValue(it)
                        },
                        {
                            events.errorEventStream.postError(it)
                        }
                    )
            )
        } else {
            // With no partner number, the token request is skipped and success is still reported,
            // so a missing mini app item does not block the splash flow.
            events.getProfileBasicSuccess.postValue(true)
        }
    }

    private fun createPartnerAccessTokenSingle(partnerRefNum: String): Single<JSONObject> {
        return apiModelUtil.partnerAccessToken(
            user.loginToken,
            partnerRefNum
        ).singleOrError()
    }

    private fun storePartnerAccessToken(response: JSONObject): Boolean {
        storePrestoMallToken(Maybe.create(response))
        return true
    }

    private fun storePrestoMallToken(data: Maybe<*>) {
        // A null element clears the stored token and sets its expiry to 0.
        if (data.element() == null) {
            user.prestoMallAccessToken = null
            user.setPrestoMallExpiredDate(0L)
        } else {
            val info = data.element() as JSONObject
            val prestoMallAccessToken = info.getString("accessToken")
            // fastjson's getLongValue gives 0 when "expiredDate" is absent.
            val prestoMallExpiredDate = info.getLongValue("expiredDate")

            user.prestoMallAccessToken = prestoMallAccessToken
            user.setPrestoMallExpiredDate(prestoMallExpiredDate)
        }
    }

    internal fun handleBasicInfoResponse(response: JSONObject?) {
        response?.let { data ->
            UserProfileStore.parseAndStoreUserProfile(PucApplication.getInstance().applicationContext, user, data)
            // The topic subscription follows the latest profile: only a user who allows marketing
            // and is notifiable is subscribed, and every other profile unsubscribes.
            if (user.isAllowMarketing && user.isNotifiable) {
                FirebaseMessaging.getInstance().subscribeToTopic("presto-c-marketing")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("presto-c-marketing")
            }
        }
    }

    internal fun handleMiniAppInfoListResponse(response: JSONObject?) {
        // A null response leaves any previously cached list untouched.
        response?.let { data ->
            SharedInstanceProvider.get().put("acache_miniapp_info", data.toString())
        }
    }

    // Both results only signal completion; the partner ref number is read from the cached mini app info.
    internal fun combineResult(profileResult: Unit, miniAppInfoResult: Unit): String {
        // If the cached string does not parse or no item matches, execution falls through to the
        // warning and returns "", which shouldGetPartnerAccessToken treats as no partner.
        JsonObjectUtils.parseObject(
            SharedInstanceProvider.get().getAsString("acache_miniapp_info"),
            MiniAppInfoList::class.java
        )?.let {
            findMiniAppInfoItem(
                it.miniAppInfoItemList,
                "MINI00001"
            )?.let { item ->
                return item.partnerRefNum
            }
        }

        Logger.w("Failed to get mini app partnerRefNum.")
        return ""
    }

    /**
     * A null list or null refNum yields null. Matching ignores case and takes the first hit, so an
     * item with refNum "mini00001" matches "MINI00001".
     */
    private fun findMiniAppInfoItem(miniAppInfoItemList: List<MiniAppInfo>?, refNum: String?): MiniAppInfo? {
        return miniAppInfoItemList?.let { r ->
            refNum?.let { p ->
                r.find { p.equals(it.refNum, true) }
            }
        }
    }

    /**
     * The splash screen observes these streams for errors and for completion of each flow.
     */
    class SplashEvents(
        val errorEventStream: ErrorLiveData,
        val getProfileBasicSuccess: InitializedLiveData<Boolean>,
        val getMiniAppInfoSuccess: InitializedLiveData<Boolean>
    )
}
