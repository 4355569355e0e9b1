package app.permission;

import injector.FieldInjector;

import providers.InstanceProvider;

import toast.PucToast;
import app.user.User;

/**
 * Fills pucToast and user on the fragment from the two providers.
 */
public final class PermissionQrPaymentMembersInjector implements FieldInjector {
    private final InstanceProvider pucToastProvider;
    private final InstanceProvider userProvider;

    public PermissionQrPaymentMembersInjector(InstanceProvider pucToastProvider, InstanceProvider userProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
    }

    public static FieldInjector create(InstanceProvider pucToastProvider, InstanceProvider userProvider) {
        return new PermissionQrPaymentMembersInjector(pucToastProvider, userProvider);
    }

    /**
     * These setters write the package-private fields directly, which works because this class
     * shares the fragment's package.
     */
    public static void injectPucToast(PermissionQrPaymentFragment instance, PucToast pucToast) {
        instance.pucToast = pucToast;
    }

    public static void injectUser(PermissionQrPaymentFragment instance, User user) {
        instance.user = user;
    }

    /**
     * Each call asks both providers again.
     */
    public void injectMembers(PermissionQrPaymentFragment instance) {
        injectPucToast(instance, (PucToast) this.pucToastProvider.get());
        injectUser(instance, (User) this.userProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        // The untyped overload casts, so any other type throws ClassCastException.
        injectMembers((PermissionQrPaymentFragment) obj);
    }
}
