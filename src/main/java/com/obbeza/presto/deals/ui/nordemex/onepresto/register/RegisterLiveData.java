/*
 * Concrete consumable LiveData type for registration results, so the view model and its factory
 * can inject it by class.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import com.obbeza.presto.deals.ui.nordemex.rpc.InitRegistrationResponse;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceWrapper;

public class RegisterLiveData extends ConsumableLiveData<ResourceWrapper<InitRegistrationResponse>> {
    RegisterLiveData() {
        super();
    }
}
