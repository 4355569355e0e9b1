/*
 * Holds one provider for each injected field of FilterRevampActivity. When injectMembers runs, it
 * takes a value from each provider and writes it into the activity. The static inject methods each
 * do a single assignment, so one field can be set without building an injector.
 */
package com.obbeza.presto.deals.search.revamp.filter.activities;

import com.obbeza.presto.deals.utils.ProgressDialogTool;
import ui.widget.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a FilterRevampActivity (progressDialogTool, pucToast). The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class FilterRevampActivity_MembersInjector implements MembersInjector<FilterRevampActivity> {
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public FilterRevampActivity_MembersInjector(Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<FilterRevampActivity> create(Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    return new FilterRevampActivity_MembersInjector(progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(FilterRevampActivity instance) {
    // Values are fetched at injection time, so each activity gets whatever its provider returns at
    // that moment, and the fields are filled in this order.
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectProgressDialogTool(FilterRevampActivity instance, ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(FilterRevampActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
