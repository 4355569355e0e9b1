/*
 * Fills a CarrotsInviteActivity's progressDialogTool and toast fields from two providers.
 * injectMembers pulls a value from each provider per call and routes it through a static setter
 * that assigns the activity's field directly, which requires those fields to be accessible from
 * this package.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class CarrotsInviteActivityMembersInjector implements MembersInjector<CarrotsInviteActivity> {
    private final Provider<ProgressDialogTool> progressDialogToolProvider;
    private final Provider<AppToast> toastProvider;

    public CarrotsInviteActivityMembersInjector(Provider<ProgressDialogTool> progressDialogToolProvider,
                                           Provider<AppToast> toastProvider) {
        this.progressDialogToolProvider = progressDialogToolProvider;
        this.toastProvider = toastProvider;
    }

    public static MembersInjector<CarrotsInviteActivity> create(
            Provider<ProgressDialogTool> progressDialogToolProvider,
            Provider<AppToast> toastProvider) {
        return new CarrotsInviteActivityMembersInjector(progressDialogToolProvider, toastProvider);
    }

    @Override
    public void injectMembers(CarrotsInviteActivity instance) {
        // Progress tool first, then toast; each provider is queried on every call.
        injectProgressDialogTool(instance, progressDialogToolProvider.get());
        injectToast(instance, toastProvider.get());
    }

    public static void injectProgressDialogTool(CarrotsInviteActivity instance,
                                                ProgressDialogTool progressDialogTool) {
        // Plain assignment: a second call overwrites whatever the field held.
        instance.progressDialogTool = progressDialogTool;
    }

    /**
     * Static, so the toast can be set without an injector instance.
     */
    public static void injectToast(CarrotsInviteActivity instance, AppToast toast) {
        instance.toast = toast;
    }
}
