/*
 * Serves the harvest success dialog's bonus game request. attemptCarrotsBonusGame returns nothing
 * and passes the user, apiModelUtil, the three Events streams and compositeDisposable to
 * CarrotsHelper. Any outcome can reach the dialog only through those streams, which the dialog
 * observes.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs

import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotsHelper
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User

class CarrotsHarvestViewModel(
        val events: Events,
        private val user: User,
        private val apiModelUtil: ApiModelUtil
) : CompositeDisposableViewModel() {
    /**
     * Groups the streams the dialog observes: loading state, errors, and the bonus game URL on
     * success.
     */
    class Events(
            val isLoadingLiveData: LoadingLiveData,
            val errorEventStream: ErrorLiveData,
            val startCarrotsBonusGameSuccess: InitializedLiveData<String>
    )

    fun attemptCarrotsBonusGame() {
        CarrotsHelper.attemptCarrotsBonusGame(
                user,
                apiModelUtil,
                events.startCarrotsBonusGameSuccess,
                events.isLoadingLiveData,
                events.errorEventStream,
                compositeDisposable
        )
    }
}
