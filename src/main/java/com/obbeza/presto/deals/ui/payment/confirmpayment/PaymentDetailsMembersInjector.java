/*
 * Fills seven fields of a PaymentDetailsFragment from seven providers. injectMembers takes one
 * value from each provider and assigns it through a static setter, in a fixed order: user, toast,
 * progress dialog, transaction PIN helper, mini-app accessor, analytics, location. Those setters
 * can also be called alone to set a single field. The fragment's fields are written directly, so
 * they must not be private.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment;

import app.deals.MiniAppAccessor;
import app.user.User;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import app.location.LocationRequester;
import javax.inject.Provider;
import ui.widget.AppToast;
import dagger.MembersInjector;
import transactionpin.TransactionPinHelper;
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

public final class PaymentDetailsMembersInjector implements MembersInjector<PaymentDetailsFragment> {
   /**
    * Providers are kept rather than values, so each injectMembers call asks them again; whether
    * that yields a new or a shared object depends on the provider.
    */
   private final Provider<User> userProvider;
   private final Provider<AppToast> pucToastProvider;
   private final Provider<ProgressDialogTool> progressDialogProvider;
   /**
    * Feeds the fragment's multiFactorAuthenticationTool field with a TransactionPinHelper.
    */
   private final Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider;
   private final Provider<MiniAppAccessor> miniAppAccessingToolProvider;
   private final Provider<AnalyticsTool> analyticsToolProvider;
   private final Provider<LocationRequester> locationToolProvider;

   public PaymentDetailsMembersInjector(Provider<User> userProvider, Provider<AppToast> pucToastProvider, Provider<ProgressDialogTool> progressDialogProvider, Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider, Provider<MiniAppAccessor> miniAppAccessingToolProvider, Provider<AnalyticsTool> analyticsToolProvider, Provider<LocationRequester> locationToolProvider) {
      this.userProvider = userProvider;
      this.pucToastProvider = pucToastProvider;
      this.progressDialogProvider = progressDialogProvider;
      this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
      this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
      this.analyticsToolProvider = analyticsToolProvider;
      this.locationToolProvider = locationToolProvider;
   }

   /**
    * Takes the same argument order as the constructor. Every provider has a distinct type, so a
    * misordered call fails to compile instead of crossing fields.
    */
   public static MembersInjector<PaymentDetailsFragment> create(Provider<User> userProvider, Provider<AppToast> pucToastProvider, Provider<ProgressDialogTool> progressDialogProvider, Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider, Provider<MiniAppAccessor> miniAppAccessingToolProvider, Provider<AnalyticsTool> analyticsToolProvider, Provider<LocationRequester> locationToolProvider) {
      return new PaymentDetailsMembersInjector(userProvider, pucToastProvider, progressDialogProvider, multiFactorAuthenticationToolProvider, miniAppAccessingToolProvider, analyticsToolProvider, locationToolProvider);
   }

   @Override
   public void injectMembers(PaymentDetailsFragment instance) {
      // Each get runs right before its assignment, so a provider that throws leaves the earlier
      // fields set and the later ones untouched.
      injectUser(instance, this.userProvider.get());
      injectPucToast(instance, this.pucToastProvider.get());
      injectProgressDialog(instance, this.progressDialogProvider.get());
      injectMultiFactorAuthenticationTool(instance, this.multiFactorAuthenticationToolProvider.get());
      injectMiniAppAccessingTool(instance, this.miniAppAccessingToolProvider.get());
      injectAnalyticsTool(instance, this.analyticsToolProvider.get());
      injectLocationTool(instance, this.locationToolProvider.get());
   }

   public static void injectAnalyticsTool(PaymentDetailsFragment instance, AnalyticsTool analyticsTool) {
      instance.analyticsTool = analyticsTool;
   }

   public static void injectLocationTool(PaymentDetailsFragment instance, LocationRequester locationTool) {
      instance.locationTool = locationTool;
   }

   public static void injectMiniAppAccessingTool(PaymentDetailsFragment instance, MiniAppAccessor miniAppAccessor) {
      instance.miniAppAccessingTool = miniAppAccessor;
   }

   public static void injectMultiFactorAuthenticationTool(PaymentDetailsFragment instance, TransactionPinHelper multiFactorAuthenticationTool) {
      instance.multiFactorAuthenticationTool = multiFactorAuthenticationTool;
   }

   public static void injectProgressDialog(PaymentDetailsFragment instance, ProgressDialogTool progressDialogTool) {
      instance.progressDialog = progressDialogTool;
   }

   public static void injectPucToast(PaymentDetailsFragment instance, AppToast pucToast) {
      instance.pucToast = pucToast;
   }

   /**
    * Like the other setters, it writes one field with no null check, so passing null clears that
    * field.
    */
   public static void injectUser(PaymentDetailsFragment instance, User user) {
      instance.user = user;
   }
}
