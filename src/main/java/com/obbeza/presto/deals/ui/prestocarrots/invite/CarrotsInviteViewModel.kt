/*
 * Loads the user's invite data and turns it into screen models. getInviteInfo raises the loading
 * state and fetches the invite info with the login token on the io scheduler. It maps the response
 * through buildInviteInfo into an InviteUi with four reward steps, then posts the result or the
 * error to the LiveData objects in InviteEvents and stops the loading state. getExpiryTimeModel
 * stands apart: it splits a millisecond duration into two-character day, hour, minute and second
 * cells.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.prestocarrots.invite.model.CarrotsInviteJson
import com.obbeza.presto.deals.ui.prestocarrots.landing.utils.CarrotTimeKeeper
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import invite.InviteExpiryItemUi
import invite.InviteExpiryUi
import invite.InviteStepUi
import invite.InviteUi
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class CarrotsInviteViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: InviteEvents,
    val carrotTimeKeeper: CarrotTimeKeeper
) : CompositeDisposableViewModel() {

    // Maps the invite info response to the UI model with its four reward steps
    private fun buildInviteInfo(jsonObject: JSONObject): InviteUi {
        // JsonObjectUtils maps the JSONObject to CarrotsInviteJson, and a null result throws
        // IllegalArgumentException. Because this runs inside map in getInviteInfo, that exception
        // reaches the error callback.
        val dataJson = requireNotNull(JsonObjectUtils.parseObject(jsonObject, CarrotsInviteJson::class.java))

        val usageCount = dataJson.usageCount
        val inviteUrl = dataJson.url ?: ""
        // Remaining milliseconds, measured against the device clock at mapping time; an endDate
        // already past gives a negative value.
        val expiryDuration = dataJson.endDate - System.currentTimeMillis()

        val step1 = InviteStepUi(
            awardedCarrots = 100,
            buddyCount = 1,
            stepProgress = if (usageCount != 0) 100 else 0,
            progressLabel = "$usageCount/1",
            isActive = true,
            isCompleted = (usageCount >= 1)
        )

        // Each later step becomes active once the previous step's buddy count is reached, and it
        // shows 50 at the halfway count. For example, usageCount 2 gives step2 progress 50 with
        // label "2/3", active but not completed, while step3 stays inactive at 0.
        val step2 = InviteStepUi(
            awardedCarrots = 300,
            buddyCount = 3,
            stepProgress = when {
                usageCount <= 1 -> 0
                usageCount == 2 -> 50
                else -> 100
            },
            progressLabel = "$usageCount/3",
            isActive = usageCount >= 1,
            isCompleted = (usageCount >= 3)
        )

        val step3 = InviteStepUi(
            awardedCarrots = 500,
            buddyCount = 5,
            stepProgress = when {
                usageCount <= 3 -> 0
                usageCount == 4 -> 50
                else -> 100
            },
            progressLabel = "$usageCount/5",
            isActive = usageCount >= 3,
            isCompleted = (usageCount >= 5)
        )

        val step4 = InviteStepUi(
            awardedCarrots = 1000,
            buddyCount = 7,
            stepProgress = when {
                usageCount <= 5 -> 0
                usageCount == 6 -> 50
                else -> 100
            },
            progressLabel = "$usageCount/7",
            isActive = usageCount >= 5,
            isCompleted = (usageCount >= 7)
        )

        return InviteUi(
            inviteLink = inviteUrl,
            expiryTime = expiryDuration,
            count = usageCount,
            step1 = step1,
            step2 = step2,
            step3 = step3,
            step4 = step4
        )
    }

    /**
     * Each unit is the total in that unit minus the next larger unit's total. For example,
     * 93,784,000 ms gives 1 day, 2 h, 3 min and 4 s.
     */
    fun getExpiryTimeModel(millis: Long): InviteExpiryUi {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) -
                TimeUnit.DAYS.toHours(days)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        // A one-digit value becomes "0" plus the digit (1 gives "0","1"). A two-digit value is
        // split into its two characters (12 gives "1","2"). All four cells follow the same rule.
        val daysModel = InviteExpiryItemUi(
            firstDigit = if (days.toString().length == 1) "0" else days.toString().get(0).toString(),
            secondDigit = if (days.toString().length == 2) days.toString().get(1).toString() else days.toString(),
            bottomLabel = "Days"
        )

        val hoursModel = InviteExpiryItemUi(
            firstDigit = if (hours.toString().length == 1) "0" else hours.toString().get(0).toString(),
            secondDigit = if (hours.toString().length == 2) hours.toString().get(1).toString() else hours.toString(),
            bottomLabel = "Hrs"
        )

        val minutesModel = InviteExpiryItemUi(
            firstDigit = if (minutes.toString().length == 1) "0" else minutes.toString().get(0).toString(),
            secondDigit = if (minutes.toString().length == 2) minutes.toString().get(1).toString() else minutes.toString(),
            bottomLabel = "Min"
        )

        val secondsModel = InviteExpiryItemUi(
            firstDigit = if (seconds.toString().length == 1) "0" else seconds.toString().get(0).toString(),
            secondDigit = if (seconds.toString().length == 2) seconds.toString().get(1).toString() else seconds.toString(),
            bottomLabel = "Sec"
        )

        return InviteExpiryUi(
            days = daysModel,
            hours = hoursModel,
            minutes = minutesModel,
            seconds = secondsModel
        )

    }

    fun getInviteInfo() {
        // The loading state rises on the calling thread before subscription, and doAfterTerminate
        // lowers it after success or error.
        events.progressDialogLoadingLive.notifyLoading()

        compositeDisposable.add(
            Single.defer {
                apiModelUtil.getCarrotsInviteInfo(user.loginToken)
                    .singleOrError()
            }
                .map {
                    buildInviteInfo(it)
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe(
                    {
                        // There is no observeOn, so both callbacks run on an io thread and values
                        // are posted, not set directly.
                        events.getInviteInfoSuccess.postValue(it)
                    },
                    {
                        events.errorEventStream.postError(it)
                    }
                )
        )

    }

    /**
     * Groups the three outputs this view model writes: errors, the loading state and the built
     * InviteUi.
     */
    class InviteEvents(
        val errorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val getInviteInfoSuccess: InitializedLiveData<InviteUi>
    )
}
