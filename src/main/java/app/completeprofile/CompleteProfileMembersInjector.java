package app.completeprofile;

import app.auth.AuthFlowManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.user.User;

/**
 * Assigns the user and auth-flow dependencies into a CompleteProfileLauncher. A fresh value is
 * fetched from each provider on every injection, user first, then the auth manager.
 */
public final class CompleteProfileMembersInjector implements MembersInjector {
    private final Provider userProvider;
    private final Provider authFinalizerProvider;

    public CompleteProfileMembersInjector(Provider userProvider, Provider authFinalizerProvider) {
        this.userProvider = userProvider;
        this.authFinalizerProvider = authFinalizerProvider;
    }

    public static MembersInjector create(Provider userProvider, Provider authFinalizerProvider) {
        return new CompleteProfileMembersInjector(userProvider, authFinalizerProvider);
    }

        /**
         * Static so CompleteProfileProvider can assign the field without creating an injector.
         */
        public static void injectAuthFinalizer(CompleteProfileLauncher instance, AuthFlowManager authFlowManager) {
        instance.authFinalizer = authFlowManager;
    }

        public static void injectUser(CompleteProfileLauncher instance, User user) {
        instance.user = user;
    }

        public void injectMembers(CompleteProfileLauncher instance) {
        injectUser(instance, (User) this.userProvider.get());
        injectAuthFinalizer(instance, (AuthFlowManager) this.authFinalizerProvider.get());
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        injectMembers((CompleteProfileLauncher) obj);
    }
}
