/*
 * Loads the onboarding logo URL for the container screen. getOnboardImageUrl reads general info
 * from GeneralInfoCache on the io scheduler, takes the registerLoginImages string from the JSON
 * and posts either it or the error to Events.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.GeneralInfoCache
import common.android.arch.resource.InitializedLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

@HiltViewModel
class SRContainerViewModel @Inject constructor(
    private val generalInfoTool: GeneralInfoCache,
    val events: Events
) : CompositeDisposableViewModel() {

    /**
     * The fragment observes these through viewModel.events.
     */
    class Events(
        val errorEventStream: ErrorLiveData,
        val onboardImageUrlSuccess: InitializedLiveData<String>,
    )

    fun getOnboardImageUrl() {
        with (events) {
            // Results arrive on an io thread, hence postValue and postError; each call adds one
            // more subscription to compositeDisposable.
            compositeDisposable.add(generalInfoTool.cachedWithFallback(10L, TimeUnit.MINUTES)
                .map { it.extractLoginImages() }
                .subscribeOn(Schedulers.io())
                .subscribe(onboardImageUrlSuccess::postValue, errorEventStream::postError))
        }
    }

    private fun JSONObject.extractLoginImages(): String {
        return getString("registerLoginImages")
    }
}
