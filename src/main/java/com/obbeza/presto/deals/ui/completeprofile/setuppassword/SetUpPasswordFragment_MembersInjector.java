/*
 * Keeps one provider per field of SetUpPasswordFragment. Each injectMembers call pulls from every
 * provider and writes the fields directly, so those fields must not be private. The static setters
 * write a single field, and create builds an injector from four providers.
 */
package com.obbeza.presto.deals.ui.completeprofile.setuppassword;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

import app.user.User;

import javax.inject.Provider;

public final class SetUpPasswordFragment_MembersInjector implements MembersInjector<SetUpPasswordFragment> {
   private final Provider<AppToast> pucToastProvider;
   private final Provider<ProgressDialogTool> progressDialogProvider;
   private final Provider<User> userProvider;
   private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

   /**
    * Parameters run toast, validation view models, user, progress dialog, which differs from the
    * field order. create and any caller passing providers by position must keep this order.
    */
   public SetUpPasswordFragment_MembersInjector(Provider<AppToast> pucToastProvider, Provider<ValidationViewModelProvider> validationViewModelsProvider, Provider<User> userProvider, Provider<ProgressDialogTool> progressDialogProvider) {
      this.pucToastProvider = pucToastProvider;
      this.validationViewModelsProvider = validationViewModelsProvider;
      this.userProvider = userProvider;
      this.progressDialogProvider = progressDialogProvider;
   }

   public static MembersInjector<SetUpPasswordFragment> create(Provider<AppToast> pucToastProvider, Provider<ValidationViewModelProvider> validationViewModelsProvider, Provider<User> userProvider, Provider<ProgressDialogTool> progressDialogProvider) {
      return new SetUpPasswordFragment_MembersInjector(pucToastProvider, validationViewModelsProvider, userProvider, progressDialogProvider);
   }

   /**
    * Assigns the argument as given, with no check, so passing null leaves the field null.
    */
   public static void injectProgressDialog(SetUpPasswordFragment fragment, ProgressDialogTool progressDialog) {
      fragment.progressDialog = progressDialog;
   }

   public static void injectPucToast(SetUpPasswordFragment fragment, AppToast pucToast) {
      fragment.pucToast = pucToast;
   }

   public static void injectUser(SetUpPasswordFragment fragment, User user) {
      fragment.user = user;
   }

   public static void injectValidationViewModels(SetUpPasswordFragment fragment, ValidationViewModelProvider validationViewModels) {
      fragment.validationViewModels = validationViewModels;
   }

   @Override
   public void injectMembers(SetUpPasswordFragment fragment) {
      // Every call asks each provider again, so fresh or shared instances depend on the provider.
      // Existing field values are overwritten in this order.
      injectPucToast(fragment, (AppToast)this.pucToastProvider.get());
      injectValidationViewModels(fragment, (ValidationViewModelProvider)this.validationViewModelsProvider.get());
      injectUser(fragment, (User)this.userProvider.get());
      injectProgressDialog(fragment, (ProgressDialogTool)this.progressDialogProvider.get());
   }
}
