/*
 * Dagger members injector that fills PermissionQrPaymentFragment's package-private pucToast and
 * user fields from two Providers. The static inject methods each set one field. injectMembers
 * fetches a value from each provider, toast first and then user.
 */
package app.permission;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;
import app.user.User;

public final class PermissionQrPaymentMembersInjector implements MembersInjector {
    private final Provider pucToastProvider;
    private final Provider userProvider;

    public PermissionQrPaymentMembersInjector(Provider pucToastProvider, Provider userProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
    }

    public static MembersInjector create(Provider pucToastProvider, Provider userProvider) {
        return new PermissionQrPaymentMembersInjector(pucToastProvider, userProvider);
    }

    public static void injectPucToast(PermissionQrPaymentFragment instance, AppToast pucToast) {
        instance.pucToast = pucToast;
    }

    public static void injectUser(PermissionQrPaymentFragment instance, User user) {
        instance.user = user;
    }

    /**
     * get is called on every injection, so the providers' scoping decides whether fragments share
     * instances.
     */
    public void injectMembers(PermissionQrPaymentFragment instance) {
        injectPucToast(instance, (AppToast) this.pucToastProvider.get());
        injectUser(instance, (User) this.userProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((PermissionQrPaymentFragment) obj);
    }
}
