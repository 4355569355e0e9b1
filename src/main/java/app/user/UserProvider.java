/*
 * Loads the User through the application's getUserFromSP on the first call that finds none cached,
 * then returns that same instance and ignores the arguments on later calls.
 */
package app.user;

import android.app.Application;

import app.secure.prefs.EncryptedPrefsStore;

import com.obbeza.presto.deals.app.PucApplication;

public class UserProvider {

    private User user;

    public User provideUser(Application application, EncryptedPrefsStore prefsStore) {
        if (user == null) {
            PucApplication pucApplication = (PucApplication) application;
            user = pucApplication.getUserFromSP(prefsStore);
        }

        return user;
    }

}
