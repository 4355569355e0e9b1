/*
 * View model for a carrots harvest success dialog that starts a bonus game through CarrotsHelper.
 * Events bundles the loading, error and success LiveData so the view can observe them.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs

import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotsHelper
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData

import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.InitializedLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import app.user.User

class CarrotsHarvestSuccessDialogViewModel(
    val events: Events,
    private val user: User,
    private val apiModelUtil: ApiModelUtil
) : CompositeDisposableViewModel() {

    /**
     * Passes the base class's compositeDisposable so the request's subscription is tracked with
     * this view model's other disposables.
     */
    fun attemptCarrotsBonusGame() {
        CarrotsHelper.attemptCarrotsBonusGame(user, apiModelUtil, events.startCarrotsBonusGameSuccess,
                events.isLoadingLiveData, events.errorEventStream, compositeDisposable)
    }

    class Events(
        val isLoadingLiveData: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val startCarrotsBonusGameSuccess: InitializedLiveData<String>
    )
}
