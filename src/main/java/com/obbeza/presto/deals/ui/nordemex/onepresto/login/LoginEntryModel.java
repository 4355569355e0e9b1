/*
 * Live data that LoginViewModel fills with loading, success or error results of initLogin.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

import common.android.arch.ConsumableLiveData;

public class LoginEntryModel extends ConsumableLiveData {
    LoginEntryModel() {}
}
