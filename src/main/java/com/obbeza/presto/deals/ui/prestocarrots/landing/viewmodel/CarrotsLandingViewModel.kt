/*
 * Loads a user's carrot landing info, task list and award result through ApiModelUtil with the
 * user's login token, turns each JSON response into a UI model and posts it to the LiveData held
 * in CarrotsLandingEvents. Each public loader shows the loading indicator, runs the request and
 * parsing on the io scheduler, stops loading on both success and error, sends failures to the
 * error stream and adds its subscription to compositeDisposable. Parsing landing info and tasks
 * also caches the results in landingState. parseAward reads that cached landing info, so its bonus
 * game fields stay empty until a landing load has succeeded. An award reloads landing info and
 * tasks before the award result is posted.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotsHelper
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardJson
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardUi
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsDailyCheckInsUi
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsLandingInfoJson
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsTaskJson
import com.obbeza.presto.deals.ui.prestocarrots.landing.utils.CarrotTimeKeeper
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import carrots.CarrotBonusRoundInfo
import carrots.CarrotHarvestStateInfo
import carrots.CarrotsLandingInfo
import carrots.CarrotsLandingInfoUi
import carrots.CarrotsTaskItemUi
import carrots.CarrotsTaskUi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import my.lorlelin.app.R
import java.util.ArrayList
import java.util.Calendar

class CarrotsLandingViewModel(private val user: User,
                              private val apiModelUtil: ApiModelUtil,
                              val events: CarrotsLandingEvents,
                              val carrotTimeKeeper: CarrotTimeKeeper) : CompositeDisposableViewModel() {

    /**
     * Output channels of the view model; results reach them through postValue because they are
     * produced on a background thread.
     */
    class CarrotsLandingEvents(val errorEventStream: ErrorLiveData,
                               val progressDialogLoadingLive: LoadingLiveData,
                               val landingInfoSuccess: InitializedLiveData<CarrotsLandingInfoUi>,
                               val carrotTasksSuccess: InitializedLiveData<CarrotsTaskUi>,
                               val carrotsAwardSuccess: InitializedLiveData<CarrotsAwardUi>,
                               val startCarrotsBonusGameSuccess: InitializedLiveData<String>)

    /**
     * Shared mutable cache, written on the io thread by parseLandingInfo and parseTasks and read
     * by parseAward and getCarrotsLandingInfo.
     */
    val landingState = CarrotsLandingInfo()

    fun getCarrotsInfo() {
        events.progressDialogLoadingLive.notifyLoading()
        /**
         * subscribeOn(Schedulers.io()) makes this deferred lambda, and so the request and the
         * parsing in map, run off the main thread.
         */
        val observable = Single.defer {
            fetchCarrotsInfo()
        }.map {
            toLandingInfoUi(it)
        }.subscribeOn(Schedulers.io())
        val subscription = observable
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({
                    events.landingInfoSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        compositeDisposable.add(subscription)
    }

    private fun fetchCarrotsInfo(): Single<JSONObject> {
        // singleOrError fails the Single unless the source emits exactly one item, and that error
        // reaches errorEventStream.
        return apiModelUtil.getCarrotsInfo(user.loginToken).singleOrError()
    }

    private fun toLandingInfoUi(jsonObject: JSONObject): CarrotsLandingInfoUi {
        return parseLandingInfo(jsonObject)
    }

    /**
     * Same flow as getCarrotsInfo, but for the task list posted to carrotTasksSuccess.
     */
    fun getCarrotTasks() {
        events.progressDialogLoadingLive.notifyLoading()
        val observable = Single.defer {
            fetchCarrotTasks()
        }.map {
            toTaskUi(it)
        }.subscribeOn(Schedulers.io())
        val subscription = observable
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({
                    events.carrotTasksSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        compositeDisposable.add(subscription)
    }

    private fun toTaskUi(jsonObject: JSONObject): CarrotsTaskUi {
        return parseTasks(jsonObject)
    }

    private fun fetchCarrotTasks(): Single<JSONObject> {
        return apiModelUtil.getCarrotsTasks(user.loginToken).singleOrError()
    }

    /**
     * Chain order is award request, then the landing and task reload, then award parsing; a
     * failure at any step posts only the error, even when the award request itself has already
     * succeeded.
     */
    fun getCarrotsAward(awardType: String) {
        events.progressDialogLoadingLive.notifyLoading()
        val observable = Single.defer {
            awardCarrots(awardType)
        }.flatMap {
            zipAwardResponses(it)
        }.map {
            toAwardUi(it)
        }.subscribeOn(Schedulers.io())
        val subscription = observable
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({
                    events.carrotsAwardSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        compositeDisposable.add(subscription)
    }

    private fun toAwardUi(jsonObject: JSONObject): CarrotsAwardUi {
        return parseAward(jsonObject)
    }

    // Reloads landing info and tasks after an award, then passes the award response on
    private fun zipAwardResponses(initialAwardResponse: JSONObject): Single<JSONObject> {
        val carrotsInfoObservable = apiModelUtil.getCarrotsInfo(user.loginToken).singleOrError()
        val carrotsTasksObservable = apiModelUtil.getCarrotsTasks(user.loginToken).singleOrError()
        // Single.just carries the award response through the zip unchanged; zip fails if either
        // reload fails.
        return Single.zip(carrotsInfoObservable,
                carrotsTasksObservable,
                Single.just(initialAwardResponse)) { landingInfo: JSONObject,
                                                     tasks: JSONObject,
                                                     initResponse: JSONObject ->
            return@zip publishLandingAndTasks(landingInfo, tasks, initResponse)
        }
    }

    /**
     * Runs inside the zip function, so parsing here refreshes landingState before parseAward runs
     * in the following map and reads the new bonus round fields.
     */
    private fun publishLandingAndTasks(infoResponse: JSONObject,
                                       taskResponse: JSONObject,
                                       awardResponse: JSONObject): JSONObject {
        events.landingInfoSuccess.postValue(parseLandingInfo(infoResponse))
        events.carrotTasksSuccess.postValue(parseTasks(taskResponse))
        return awardResponse
    }

    private fun awardCarrots(awardType: String): Single<JSONObject> {
        return apiModelUtil.awardCarrots(user.loginToken, awardType).singleOrError()
    }

    private fun parseLandingInfo(response: JSONObject): CarrotsLandingInfoUi {
        // Serializes to a string and parses into the typed model; a null result throws, and the
        // subscriber's error handler posts it.
        val json = JsonObjectUtils.parseObject(response.toJSONString(), CarrotsLandingInfoJson::class.java)
                ?: throw IllegalArgumentException("Required value was null.")
        // Harvest mode depends only on an exact match with "ForHarvest"; any other or null state
        // counts as already harvested.
        val isHarvest = json.carrotHarvestState == "ForHarvest"
        val (totalCarrotsPending, dailyCheckIns) = parseDailyCheckIns(json, isHarvest)
        val landingInfoUi = CarrotsLandingInfoUi(
                json.carrotBalance,
                json.carrotForHarvest,
                json.carrotHarvestState,
                totalCarrotsPending,
                json.carrotHarvestStateMessage,
                json.consecutiveHarvest,
                CarrotBonusRoundInfo(json.bonusGameChance,
                        json.carrotGameEligible,
                        json.bonusGameStarted,
                        json.bonusGameUrl,
                        json.playedBonusGameBefore,
                        bonusGameTimeInSeconds = json.bonusGameTimeInSeconds),
                dailyCheckIns
        )
        landingState.carrotsLandingInfoUi = landingInfoUi
        return landingInfoUi
    }

    private fun parseDailyCheckIns(json: CarrotsLandingInfoJson,
                                   isHarvest: Boolean): Pair<CarrotHarvestStateInfo, List<CarrotsDailyCheckInsUi>> {

        var consecutiveHarvest = json.consecutiveHarvest

        var totalCarrotsPending = ""

        // Stays 8 unless today's entry is found while in harvest mode, which sets it to 0.
        var daysUntilBonus = 8

        // Shifts which day counts as today. For example, with consecutiveHarvest 3 in harvest
        // mode, day 4 is "Today". When not in harvest mode the value drops to 2, so day 3 is
        // "Today".
        if (!isHarvest) {
            consecutiveHarvest--
        }

        val dailyCheckIns = json.dailyCheckIns
                .mapIndexed { _, checkIn ->
                    val isHarvestedToday = consecutiveHarvest == (checkIn.day - 1)
                    val title = if (isHarvestedToday) "Today" else "Day ${checkIn.day}"
                    val subtitle = "+${checkIn.carrots}"
                    val isCheckedIn: Boolean
                    // Only today's entry in harvest mode is enabled and sets the pending amount.
                    // In every other case totalCarrotsPending stays an empty string.
                    if (isHarvestedToday && isHarvest) {
                        totalCarrotsPending = "+${checkIn.carrots}"
                        isCheckedIn = true
                        daysUntilBonus = 0
                    } else {
                        isCheckedIn = false
                    }
                    // Passes the current streak day, consecutiveHarvest + 1, so the helper can
                    // choose an icon for each entry relative to today.
                    val icon = CarrotsHelper.getCarrotsDailyCheckInIcon(checkIn.day, consecutiveHarvest + 1, isHarvest)
                    CarrotsDailyCheckInsUi(
                            day = title,
                            carrots = subtitle,
                            isEnabled = isCheckedIn,
                            icon = icon)
                }
        val icon = if (isHarvest) R.drawable.ic_carrot_pending else R.drawable.ic_carrot_harvested
        // Countdown for the next claim, computed at parse time rather than kept updated.
        val nextClaimsInMillis = timeUntilMidnightMillis()
        val carrotsForHarvestState = CarrotHarvestStateInfo(isHarvest, daysUntilBonus, totalCarrotsPending, icon, nextClaimsInMillis)
        return Pair(carrotsForHarvestState, dailyCheckIns)
    }

    // Milliseconds left until the last millisecond of today
    private fun timeUntilMidnightMillis(): Long {
        // Uses the default time zone. At 23:00:00.000 local time the result is 3,599,999 ms, and
        // just after midnight it is close to 86,399,999 ms.
        return Calendar.getInstance().run {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
            timeInMillis
        } - System.currentTimeMillis()
    }

    private fun parseTasks(response: JSONObject): CarrotsTaskUi {
        // Unlike parseLandingInfo, this parses straight from the JSONObject; a null result throws
        // in the same way.
        val json = JsonObjectUtils.parseObject(response, CarrotsTaskJson::class.java)
                ?: throw IllegalArgumentException("Required value was null.")
        val tasksReward = ArrayList<CarrotsTaskItemUi>()
        val tasks = json.tasks
        val carrotsTaskUi = CarrotsTaskUi()
        // Tasks keep the server's order. An "InviteBuddies" task is kept apart from the list, and
        // if several appear, the last one wins.
        for (task in tasks) {
            if ("InviteBuddies" == task.taskType) {
                val inviteBuddyTask = CarrotsTaskItemUi(
                        taskType = task.taskType,
                        taskStatus = task.taskStatus,
                        carrots = task.carrots,
                        taskName = task.taskName,
                        message = task.message,
                        expiryDate = task.expiryDate ?: "",
                        bonusGameChance = task.bonusGameChance,
                        rightIconVisibility = false,
                        rightButtonVisibility = false)
                carrotsTaskUi.inviteBuddyTask = inviteBuddyTask
            } else {
                // The right icon shows only for a pending BonusGame task, and the right button
                // only for a pending DailyHarvest task.
                val isBonusGameEnded = task.taskType == "BonusGame" && task.taskStatus == "Pending"
                val isDailyHarvestClickable = task.taskType == "DailyHarvest" && task.taskStatus == "Pending"
                val toDailyCheckIns = CarrotsTaskItemUi(
                        taskType = task.taskType,
                        taskStatus = task.taskStatus,
                        carrots = task.carrots,
                        taskName = task.taskName,
                        message = task.message,
                        expiryDate = task.expiryDate ?: "",
                        bonusGameChance = task.bonusGameChance,
                        rightIconVisibility = isBonusGameEnded,
                        rightButtonVisibility = isDailyHarvestClickable)
                tasksReward.add(toDailyCheckIns)
            }
        }
        // Assigned even when empty, so the UI model never keeps an earlier list.
        carrotsTaskUi.tasks = tasksReward
        landingState.carrotsTaskUi = carrotsTaskUi
        return carrotsTaskUi
    }

    private fun parseAward(response: JSONObject): CarrotsAwardUi {
        val json = JsonObjectUtils.parseObject(response, CarrotsAwardJson::class.java)
                ?: throw IllegalArgumentException("Required value was null.")
        val carrotAwarded = json.carrotAwarded
        // False when no landing info has been cached yet or the flag is missing; the URL is null
        // in the same cases.
        val isBonusGameEligible = landingState.carrotsLandingInfoUi?.carrotBonusRoundInfo?.carrotGameEligible == true
        val bonusGameUrl = landingState.carrotsLandingInfoUi?.carrotBonusRoundInfo?.bonusGameUrl
        return CarrotsAwardUi(carrotAwarded, isBonusGameEligible, bonusGameUrl)
    }

    /**
     * Bonus game start is handled by CarrotsHelper with this view model's outputs, and its
     * subscription goes into the same compositeDisposable.
     */
    fun attemptCarrotsBonusGame() {
        CarrotsHelper.attemptCarrotsBonusGame(
                user,
                apiModelUtil,
                events.startCarrotsBonusGameSuccess,
                events.progressDialogLoadingLive,
                events.errorEventStream,
                compositeDisposable)
    }

    /**
     * Returns the live cache object itself, which later loads keep updating.
     */
    fun getCarrotsLandingInfo() = this.landingState
}
