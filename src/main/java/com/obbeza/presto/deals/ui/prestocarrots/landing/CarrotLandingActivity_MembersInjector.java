/*
 * Fills the five dependency fields of a CarrotLandingActivity from Dagger providers. The
 * constructor, or create(), keeps one provider per field. injectMembers then calls get() on each
 * provider and passes the value to the matching static setter, in this order: user, toast,
 * mini-app accessor, analytics tool, progress dialog tool. The setters assign the activity's
 * fields directly, so those fields must be reachable from this package. Each setter can also be
 * called alone to set a single field.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing;

import app.deals.MiniAppAccessor;

import app.user.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

public final class CarrotLandingActivity_MembersInjector implements MembersInjector<CarrotLandingActivity> {
  private final Provider<User> userProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<MiniAppAccessor> miniAppAccessingToolProvider;

  private final Provider<AnalyticsTool> analyticsToolProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  public CarrotLandingActivity_MembersInjector(Provider<User> userProvider,
      Provider<AppToast> toastProvider, Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider) {
    this.userProvider = userProvider;
    this.toastProvider = toastProvider;
    this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
    this.analyticsToolProvider = analyticsToolProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  /**
   * Does the same as the constructor, but callers get a MembersInjector without naming this class.
   */
  public static MembersInjector<CarrotLandingActivity> create(Provider<User> userProvider,
      Provider<AppToast> toastProvider, Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider) {
    return new CarrotLandingActivity_MembersInjector(userProvider, toastProvider, miniAppAccessingToolProvider, analyticsToolProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(CarrotLandingActivity instance) {
    // Each injection calls get() again, so whether two activities share an instance depends on how
    // each provider's binding is scoped.
    injectUser(instance, userProvider.get());
    injectToast(instance, toastProvider.get());
    injectMiniAppAccessingTool(instance, miniAppAccessingToolProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
  }

  public static void injectUser(CarrotLandingActivity instance, User user) {
    // A plain assignment with no null check, so a null from the provider leaves the field null.
    instance.user = user;
  }

  public static void injectToast(CarrotLandingActivity instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectMiniAppAccessingTool(CarrotLandingActivity instance,
      MiniAppAccessor miniAppAccessingTool) {
    instance.miniAppAccessingTool = miniAppAccessingTool;
  }

  public static void injectAnalyticsTool(CarrotLandingActivity instance,
      AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }

  public static void injectProgressDialogTool(CarrotLandingActivity instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }
}
