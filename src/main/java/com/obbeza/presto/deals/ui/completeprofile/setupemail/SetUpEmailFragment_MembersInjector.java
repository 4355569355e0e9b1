/*
 * Copies four dependencies from Dagger providers into a SetUpEmailFragment's fields. The
 * constructor, or create(), keeps the providers. injectMembers() resolves each one with get() and
 * hands it to a matching static setter, in the order toast, validation view models, user, progress
 * dialog.
 */
package com.obbeza.presto.deals.ui.completeprofile.setupemail;

import app.user.User;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import ui.widget.AppToast;
import validation.ValidationViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a SetUpEmailFragment (pucToast, validationViewModels, user, progressDialog). The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class SetUpEmailFragment_MembersInjector implements MembersInjector<SetUpEmailFragment> {
  /**
   * Only providers are held here, so each value is looked up when injection runs, not when the
   * injector is built.
   */
  private final Provider<AppToast> pucToastProvider;

  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<User> userProvider;

  private final Provider<ProgressDialogTool> progressDialogProvider;

  public SetUpEmailFragment_MembersInjector(Provider<AppToast> pucToastProvider,
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<User> userProvider,
      Provider<ProgressDialogTool> progressDialogProvider) {
    this.pucToastProvider = pucToastProvider;
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.userProvider = userProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<SetUpEmailFragment> create(Provider<AppToast> pucToastProvider,
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<User> userProvider,
      Provider<ProgressDialogTool> progressDialogProvider) {
    return new SetUpEmailFragment_MembersInjector(pucToastProvider, validationViewModelsProvider, userProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(SetUpEmailFragment instance) {
    // Each call to injectMembers() calls get() again, and the provider's scope decides whether a
    // new or a shared instance comes back.
    injectPucToast(instance, pucToastProvider.get());
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    // The fragment keeps the User returned at this moment. A later injection replaces the field
    // with whatever the provider returns then.
    injectUser(instance, userProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectPucToast(SetUpEmailFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectValidationViewModels(SetUpEmailFragment instance, ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  /**
   * These setters assign the value as given and do no null check of their own.
   */
  public static void injectUser(SetUpEmailFragment instance, User user) {
    instance.user = user;
  }

  public static void injectProgressDialog(SetUpEmailFragment instance, ProgressDialogTool progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
