package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import androidx.lifecycle.MutableLiveData;

import common.android.arch.resource.ResourceStatus;

/**
 * State of the account-creation request: loading, success, or the error. It keeps its last value,
 * so a new request can see one is still loading.
 */
public class RegistrationStateLiveData extends MutableLiveData<ResourceStatus> {
}
