/*
 * Acts as a (VerifyAccountPromptActionResult) -> Unit, posting each
 * VerifyAccountPromptActionResult it gets to the wrapped InitializedLiveData via postValue,
 * unchanged and without checks.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelVerifyAccountKycStatusResultPoster(private val liveData: InitializedLiveData<MainActivityViewModel.VerifyAccountPromptActionResult>) : (MainActivityViewModel.VerifyAccountPromptActionResult) -> Unit {
    override fun invoke(result: MainActivityViewModel.VerifyAccountPromptActionResult) {
        liveData.postValue(result)
    }
}
