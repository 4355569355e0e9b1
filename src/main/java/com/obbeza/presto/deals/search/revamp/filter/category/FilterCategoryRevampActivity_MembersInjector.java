/*
 * Fills the progressDialogTool and pucToast fields of FilterCategoryRevampActivity from two
 * providers. injectMembers resolves each provider once per call, the progress dialog tool first
 * and then the toast. It writes both values through the static inject methods, which assign the
 * fields directly and can also be called on their own. create builds an injector from the same
 * pair of providers, in the same order as the constructor.
 */
package com.obbeza.presto.deals.search.revamp.filter.category;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class FilterCategoryRevampActivity_MembersInjector implements MembersInjector<FilterCategoryRevampActivity> {
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  public FilterCategoryRevampActivity_MembersInjector(
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<FilterCategoryRevampActivity> create(
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    return new FilterCategoryRevampActivity_MembersInjector(progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(FilterCategoryRevampActivity instance) {
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectProgressDialogTool(FilterCategoryRevampActivity instance,
      ProgressDialogTool progressDialogTool) {
    // The assignment is a plain field write, so the activity's field must be visible from this
    // package and cannot be private.
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(FilterCategoryRevampActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
