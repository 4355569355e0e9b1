/*
 * Fills four fields of ProductListingFragment from providers. The constructor, or create, only
 * stores the providers. injectMembers calls get() on each provider every time it runs and passes
 * each result to a static setter that assigns one field directly. The static setters can also be
 * called on their own with values that are already resolved.
 */
package com.obbeza.presto.deals.search.revamp.searchresults.fragments;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.deals.MiniAppAccessor;

import ui.widget.AppToast;

public final class ProductListingFragment_MembersInjector implements MembersInjector<ProductListingFragment> {
  /**
   * Providers are stored rather than values, so whether each injection reuses an instance is
   * decided by the provider, not by this class.
   */
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<MiniAppAccessor> miniAppAccessingToolProvider;

  private final Provider<AnalyticsTool> analyticsToolProvider;

  public ProductListingFragment_MembersInjector(
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider,
      Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
    this.analyticsToolProvider = analyticsToolProvider;
  }

  public static MembersInjector<ProductListingFragment> create(
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider,
      Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    // Equivalent to calling the constructor with the same four providers.
    return new ProductListingFragment_MembersInjector(progressDialogToolProvider, pucToastProvider, miniAppAccessingToolProvider, analyticsToolProvider);
  }

  @Override
  public void injectMembers(ProductListingFragment instance) {
    // Fields are set in a fixed order (progress dialog, toast, mini-app accessor, analytics); if a
    // provider throws, the fields after it are left unset.
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectMiniAppAccessingTool(instance, miniAppAccessingToolProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
  }

  public static void injectProgressDialogTool(ProductListingFragment instance,
      ProgressDialogTool progressDialogTool) {
    // Direct field assignment works only because the fragment's fields are visible within this
    // package.
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(ProductListingFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectMiniAppAccessingTool(ProductListingFragment instance,
      MiniAppAccessor miniAppAccessingTool) {
    instance.miniAppAccessingTool = miniAppAccessingTool;
  }

  public static void injectAnalyticsTool(ProductListingFragment instance,
      AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }
}
