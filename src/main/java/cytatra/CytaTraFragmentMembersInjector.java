/*
 * Fills the toast and user fields of a CytaTraFragment, fetching a fresh value from each provider
 * on every injectMembers call.
 */
package cytatra;

import app.user.User;

import ui.widget.AppToast;

public final class CytaTraFragmentMembersInjector implements dagger.MembersInjector {

    private final javax.inject.Provider toastProvider;

    private final javax.inject.Provider userProvider;

    public CytaTraFragmentMembersInjector(javax.inject.Provider toastProvider, javax.inject.Provider userProvider){
        this.toastProvider = toastProvider;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not a CytaTraFragment fails this cast with ClassCastException.
        injectMembers((CytaTraFragment) instance);
    }

    public void injectMembers(CytaTraFragment instance) {
        // The toast is set before the user. Each provider's value is cast, so a provider that
        // yields another type fails here.
        injectPucToast(instance, (AppToast) this.toastProvider.get());
        injectUser(instance, (User) this.userProvider.get());
    }

    public static dagger.MembersInjector create(javax.inject.Provider toastProvider, javax.inject.Provider userProvider) {
        return new CytaTraFragmentMembersInjector(toastProvider, userProvider);
    }

    public static void injectPucToast(CytaTraFragment instance, AppToast toast) {
        instance.toast = toast;
    }

    public static void injectUser(CytaTraFragment instance, User user) {
        instance.user = user;
    }
}
