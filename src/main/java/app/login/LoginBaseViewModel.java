/*
 * Empty ConsumableLiveData subclass with a package-private constructor marked for Dagger
 * injection.
 */
package app.login;

import common.android.arch.ConsumableLiveData;

import javax.inject.Inject;

public class LoginBaseViewModel extends ConsumableLiveData {

    @Inject
    LoginBaseViewModel() {
    }
}
