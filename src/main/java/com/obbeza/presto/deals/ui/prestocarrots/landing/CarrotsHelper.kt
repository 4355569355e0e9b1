/*
 * Starts a carrots bonus game for a user, and also builds the game's web view intent and picks
 * daily check-in icons. The start flow is one Rx chain. It fetches the landing info with the
 * user's login token and keeps its bonus game URL only if the user is eligible. It then calls the
 * start endpoint and hands that same URL to the success live data. The loading live data is shared
 * state: it blocks a second start while one runs, and it is cleared when the chain ends. Every
 * failure in the chain goes to the error live data.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing

import app.user.User
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsLandingInfoJson
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsStartBonusGameJson
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectParser
import com.obbeza.presto.deals.utils.PrestoNetworkError
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import my.lorlelin.app.R

object CarrotsHelper {

    @JvmStatic
    fun attemptCarrotsBonusGame(
        user: User,
        apiModelUtil: ApiModelUtil,
        startCarrotsBonusGameSuccess: InitializedLiveData<String>,
        loadingLive: LoadingLiveData,
        errorEventStream: ErrorLiveData,
        compositeDisposable: CompositeDisposable
    ) {
        // If a start is already in flight, this call does nothing, so repeated taps don't fire
        // duplicate requests.
        if (loadingLive.isLoading()) {
            return
        }

        // This is set before subscribing so the guard above holds from here on; doAfterTerminate
        // clears it after either success or error.
        loadingLive.notifyLoading()

        // defer builds the fetch at subscription time, and subscribeOn runs both requests on the
        // io scheduler. The landing URL travels as a pair through the start call, so the value
        // emitted at the end is that URL.
        compositeDisposable.add(Single.defer { fetchCarrotsInfo(apiModelUtil, user) }
                .map { parseBonusGameUrl(it) }
                .flatMap { bonusGameUrl -> startBonusGame(apiModelUtil, user, bonusGameUrl) }
                .map { (bonusGameUrl, response) -> parseGameStartUrl(bonusGameUrl to response) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { loadingLive.stopLoading() }
                .subscribe(
                        {
                            // The chain has no observeOn, so this callback runs on an io thread
                            // and the value is posted.
                            startCarrotsBonusGameSuccess.postValue(it)
                        },
                        {
                            // Parse failures, ineligibility and network errors all arrive here.
                            errorEventStream.postError(it)
                        }
                ))
    }

    @JvmStatic
    fun createCarrotsBonusGameWebViewIntent(context: Context, url: String): Intent {
        return PaymentWebViewActivity.getStartIntent(
                context,
                url,
                "Bonus Game",
                "MINI00001",
                true
        )
    }

    /**
     * singleOrError turns an empty or multi-item stream into an error.
     */
    private fun fetchCarrotsInfo(apiModelUtil: ApiModelUtil, user: User) =
            apiModelUtil.getCarrotsInfo(user.loginToken).singleOrError()

    private fun parseBonusGameUrl(response: JSONObject): String {
        val carrotsLandingInfoModel = requireNotNull(JsonObjectParser.parseObject(
                response,
                CarrotsLandingInfoJson::class.java
        )) { "Can't parse CarrotLoyalty info" }

        // Eligibility is checked before the start request, so an ineligible user never reaches
        // that request.
        if (!carrotsLandingInfoModel.carrotGameEligible) {
            throw PrestoNetworkError("Not eligible. Please try tomorrow")
        }

        return carrotsLandingInfoModel.bonusGameUrl
    }

    private fun startBonusGame(
            apiModelUtil: ApiModelUtil,
            user: User,
            bonusGameUrl: String
    ) = apiModelUtil.startCarrotBonusGame(user.loginToken)
            .map { bonusGameUrl to it }
            .singleOrError()

    private fun parseGameStartUrl(pair: Pair<String, JSONObject>): String {
        val bonusGameUrl = pair.first
        // A null parse result fails the chain with this error.
        val gameStartModel = (JsonObjectParser.parseObject(pair.second, CarrotsStartBonusGameJson::class.java)
                ?: throw PrestoNetworkError("Game can't be started"))
        if (!gameStartModel.success) {
        }

        return bonusGameUrl
    }

    /**
     * Example with dailyCheckin 3: days 1 and 2 get the coin, and day 3 gets the coin only while
     * today isn't checked in, otherwise a carrot. Days 4 to 6 get the carrot and day 7 the crate.
     */
    @JvmStatic
    fun getCarrotsDailyCheckInIcon(day: Int, dailyCheckin: Int, isTodayCheckedIn: Boolean) =
            if (day < dailyCheckin || (day == dailyCheckin && !isTodayCheckedIn)) {
                R.drawable.ic_coin_with_mud
            } else {
                if (day == 7) R.drawable.ic_carrot_pile_in_crate_small else R.drawable.ic_carrot_with_mud_small
            }
}
