package app.completeprofile;

import app.auth.AuthFlowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.User;

/**
 * Builds CompleteProfileLauncher instances: get creates a new one on each call and fills its user
 * and auth-flow fields through the static setters of CompleteProfileMembersInjector.
 */
public final class CompleteProfileProvider implements Factory {
    private final Provider userProvider;
    private final Provider authFinalizerProvider;

    public CompleteProfileProvider(Provider userProvider, Provider authFinalizerProvider) {
        this.userProvider = userProvider;
        this.authFinalizerProvider = authFinalizerProvider;
    }

    public static CompleteProfileProvider create(Provider userProvider, Provider authFinalizerProvider) {
        return new CompleteProfileProvider(userProvider, authFinalizerProvider);
    }

        public static CompleteProfileLauncher newInstance() {
        return new CompleteProfileLauncher();
    }

        @Override
    public CompleteProfileLauncher get() {
        // Each call makes a new launcher; no instance is shared between get calls here.
        CompleteProfileLauncher instance = newInstance();
        CompleteProfileMembersInjector.injectUser(instance, (User) userProvider.get());
        CompleteProfileMembersInjector.injectAuthFinalizer(instance, (AuthFlowManager) this.authFinalizerProvider.get());
        return instance;
    }
}
