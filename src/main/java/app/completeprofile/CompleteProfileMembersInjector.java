package app.completeprofile;

import app.auth.AuthFlowManager;

import ek.b_2;

import ql.a_2;

import app.user.User;

/**
 * Sets the user and authFinalizer fields of an existing launcher.
 */
public final class CompleteProfileMembersInjector implements b_2 {
    private final a_2 userProvider;
    private final a_2 authFinalizerProvider;

    public CompleteProfileMembersInjector(a_2 userProvider, a_2 authFinalizerProvider) {
        this.userProvider = userProvider;
        this.authFinalizerProvider = authFinalizerProvider;
    }

    public static b_2 create(a_2 userProvider, a_2 authFinalizerProvider) {
        return new CompleteProfileMembersInjector(userProvider, authFinalizerProvider);
    }

        /**
         * Writes the field directly; a null value is stored as is.
         */
        public static void injectAuthFinalizer(CompleteProfileLauncher instance, AuthFlowManager authFlowManager) {
        instance.authFinalizer = authFlowManager;
    }

        public static void injectUser(CompleteProfileLauncher instance, User user) {
        instance.user = user;
    }

        /**
         * Reads both providers on each call and sets the user before the auth finalizer.
         */
        public void injectMembers(CompleteProfileLauncher instance) {
        injectUser(instance, (User) this.userProvider.get());
        injectAuthFinalizer(instance, (AuthFlowManager) this.authFinalizerProvider.get());
    }

    @Override // ek.b_2
    public void injectMembers(Object obj) {
        injectMembers((CompleteProfileLauncher) obj);
    }
}
