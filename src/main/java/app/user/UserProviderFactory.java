/*
 * Dagger-style factory for the User. Each get() pulls an Application and an EncryptedPrefsStore
 * from its providers and passes them, with the held UserProvider, to the static provideUser, which
 * returns that module's cached User.
 */
package app.user;

import android.app.Application;

import app.secure.prefs.EncryptedPrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProviderFactory implements Factory<User> {
    private final UserProvider module;
    private final Provider<Application> application;
    private final Provider<EncryptedPrefsStore> tokenProvider;

    public UserProviderFactory(UserProvider userProvider, Provider<Application> application, Provider<EncryptedPrefsStore> tokenProvider) {
        this.module = userProvider;
        this.application = application;
        this.tokenProvider = tokenProvider;
    }

    public static UserProviderFactory create(UserProvider userProvider, Provider<Application> provider, Provider<EncryptedPrefsStore> provider2) {
        return new UserProviderFactory(userProvider, provider, provider2);
    }

    public static User provideUser(UserProvider userProvider, Application application, EncryptedPrefsStore encryptedPrefsStore) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a failed load surfaces here instead of as a null injected field.
        return Preconditions.checkNotNullFromProvides(userProvider.provideUser(application, encryptedPrefsStore));
    }

    @Override
    public User get() {
        return provideUser(this.module, this.application.get(), this.tokenProvider.get());
    }
}
