/*
 * Used as a success callback, it posts each CredentialStatus it receives to the wrapped
 * InitializedLiveData through postValue, unchanged.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import common.android.arch.resource.InitializedLiveData

internal class VerifyUserCredentialStatusConsumer(
    private val target: InitializedLiveData<CredentialStatus>
) : (CredentialStatus) -> Unit {
    override fun invoke(p0: CredentialStatus) {
        target.postValue(p0)
    }
}
