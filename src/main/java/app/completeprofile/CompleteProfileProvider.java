package app.completeprofile;

import app.auth.AuthFlowManager;

import inject.provider.b_2;

import ql.a_2;

import app.user.User;

/**
 * Builds a new CompleteProfileLauncher on every get() and injects its user and auth finalizer.
 */
public final class CompleteProfileProvider implements b_2 {
    private final a_2 userProvider;
    private final a_2 authFinalizerProvider;

    public CompleteProfileProvider(a_2 userProvider, a_2 authFinalizerProvider) {
        this.userProvider = userProvider;
        this.authFinalizerProvider = authFinalizerProvider;
    }

    public static CompleteProfileProvider create(a_2 userProvider, a_2 authFinalizerProvider) {
        return new CompleteProfileProvider(userProvider, authFinalizerProvider);
    }

        /**
         * Returns a launcher with no members set; they must be injected before use.
         */
        public static CompleteProfileLauncher newInstance() {
        return new CompleteProfileLauncher();
    }

        @Override
    public CompleteProfileLauncher get() {
        CompleteProfileLauncher instance = newInstance();
        // The casts expect a User and an AuthFlowManager; other types throw ClassCastException.
        CompleteProfileMembersInjector.injectUser(instance, (User) userProvider.get());
        CompleteProfileMembersInjector.injectAuthFinalizer(instance, (AuthFlowManager) this.authFinalizerProvider.get());
        return instance;
    }
}
