/*
 * Fills four fields of SearchRevampFragment, one from each provider: the progress dialog tool, the
 * toast, the recent search list tool and the analytics tool. injectMembers resolves each provider
 * once per call and assigns the values in that fixed order through the static inject methods. Each
 * static method writes one field directly, so it can also be used on its own to set a single
 * dependency. create builds an injector from the four providers in the same order as the
 * constructor.
 */
package com.obbeza.presto.deals.search.revamp.fragment;

import com.obbeza.presto.deals.search.recentsearchtool.RecentSearchListTool;
import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

public final class SearchRevampFragment_MembersInjector implements MembersInjector<SearchRevampFragment> {
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<RecentSearchListTool> recentSearchListToolProvider;

  private final Provider<AnalyticsTool> analyticsToolProvider;

  public SearchRevampFragment_MembersInjector(
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> pucToastProvider,
      Provider<RecentSearchListTool> recentSearchListToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.recentSearchListToolProvider = recentSearchListToolProvider;
    this.analyticsToolProvider = analyticsToolProvider;
  }

  public static MembersInjector<SearchRevampFragment> create(
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> pucToastProvider,
      Provider<RecentSearchListTool> recentSearchListToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    return new SearchRevampFragment_MembersInjector(progressDialogToolProvider, pucToastProvider, recentSearchListToolProvider, analyticsToolProvider);
  }

  @Override
  public void injectMembers(SearchRevampFragment instance) {
    // Each provider is asked for a value on every injectMembers call, so injecting two fragments
    // may or may not give them the same instances, depending on how each dependency is bound.
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectRecentSearchListTool(instance, recentSearchListToolProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
  }

  public static void injectProgressDialogTool(SearchRevampFragment instance,
      ProgressDialogTool progressDialogTool) {
    // These are plain field writes, so the fragment's fields need at least package visibility. A
    // private field would not compile here.
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(SearchRevampFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectRecentSearchListTool(SearchRevampFragment instance,
      RecentSearchListTool recentSearchListTool) {
    // Assigning null is allowed here. Whatever the provider returns is stored unchanged.
    instance.recentSearchListTool = recentSearchListTool;
  }

  public static void injectAnalyticsTool(SearchRevampFragment instance,
      AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }
}
