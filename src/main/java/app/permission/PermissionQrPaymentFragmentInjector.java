/*
 * Contract that InjectableFragment.inject calls through the generated component to fill
 * PermissionQrPaymentFragment's fields.
 */
package app.permission;

public interface PermissionQrPaymentFragmentInjector {

    void injectPermissionQrPaymentFragment(PermissionQrPaymentFragment permissionQrPaymentFragment);

}
