package com.obbeza.presto.deals.utils.forms.validations.verifypassword;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the verify-password field has had focus yet. It starts false, so a new field shows no
 * error before the user reaches it; it has its own type so the field view model can ask for it.
 */
public class VerifyPasswordInitialFocusFlag extends MutableLiveData<Boolean> {

    public VerifyPasswordInitialFocusFlag() {
        super(false);
    }
}
