/*
 * Fills the two injected fields of a CarrotsHarvestSuccessDialogFragment from two providers.
 * injectMembers asks each provider for a value on every call and hands it to a static setter that
 * writes the fragment's field directly, so those fields must be reachable from this package.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class CarrotsHarvestSuccessDialogMembersInjector implements MembersInjector<CarrotsHarvestSuccessDialogFragment> {
    private final Provider<ProgressDialogTool> progressDialogToolProvider;

    private final Provider<AppToast> pucToastProvider;

    public CarrotsHarvestSuccessDialogMembersInjector(Provider<ProgressDialogTool> progressDialogToolProvider,
                                                      Provider<AppToast> pucToastProvider) {
        this.progressDialogToolProvider = progressDialogToolProvider;
        this.pucToastProvider = pucToastProvider;
    }

    public static MembersInjector<CarrotsHarvestSuccessDialogFragment> create(
            Provider<ProgressDialogTool> progressDialogToolProvider,
            Provider<AppToast> pucToastProvider) {
        return new CarrotsHarvestSuccessDialogMembersInjector(progressDialogToolProvider, pucToastProvider);
    }

    @Override
    public void injectMembers(CarrotsHarvestSuccessDialogFragment instance) {
        // The progress tool is set before the toast, and each get() happens anew on every
        // injectMembers call.
        injectProgressDialogTool(instance, progressDialogToolProvider.get());
        injectPucToast(instance, pucToastProvider.get());
    }

    public static void injectProgressDialogTool(CarrotsHarvestSuccessDialogFragment instance,
                                                ProgressDialogTool progressDialogTool) {
        // Being static, this setter can be called without building an injector instance.
        instance.progressDialogTool = progressDialogTool;
    }

    /**
     * Writes the field as is, with no null check on the passed toast.
     */
    public static void injectPucToast(CarrotsHarvestSuccessDialogFragment instance, AppToast pucToast) {
        instance.pucToast = pucToast;
    }
}
