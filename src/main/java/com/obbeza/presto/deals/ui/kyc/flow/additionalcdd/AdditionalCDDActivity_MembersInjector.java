/*
 * Sets AdditionalCDDActivity's progressDialogTool and pucToast fields from two providers, getting
 * one value from each per injectMembers call. Each static method writes one field.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class AdditionalCDDActivity_MembersInjector implements MembersInjector<AdditionalCDDActivity> {
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  public AdditionalCDDActivity_MembersInjector(
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> pucToastProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  /**
   * Same as the constructor; nothing is fetched from the providers until injectMembers runs.
   */
  public static MembersInjector<AdditionalCDDActivity> create(
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> pucToastProvider) {
    return new AdditionalCDDActivity_MembersInjector(progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(AdditionalCDDActivity instance) {
    // The progress dialog tool is written before the toast. If its provider throws, the toast
    // field stays unset.
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be visible within this package.
   */
  public static void injectProgressDialogTool(AdditionalCDDActivity instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(AdditionalCDDActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
