package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import androidx.lifecycle.MutableLiveData;

import common.android.arch.resource.ResourceWrapper;

/**
 * State of the sign-up finalisation: loading, whether the new account was logged in, or the error.
 * It keeps its last value, so a new request can see one is still loading.
 */
public class SignUpResultLiveData extends MutableLiveData<ResourceWrapper<Boolean>> {
}
