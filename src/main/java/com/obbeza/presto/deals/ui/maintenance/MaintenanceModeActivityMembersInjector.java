/*
 * Sets MaintenanceModeActivity's progressDialogTool and pucToast fields. injectMembers pulls one
 * value from each of two providers, and the static inject methods also let callers assign either
 * field directly.
 */
package com.obbeza.presto.deals.ui.maintenance;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import ui.widget.AppToast;

public final class MaintenanceModeActivityMembersInjector implements MembersInjector<MaintenanceModeActivity> {

   /**
    * Raw provider; the value it returns is cast to ProgressDialogTool in injectMembers, so a
    * provider of the wrong type fails there.
    */
   private final javax.inject.Provider progressDialogToolProvider;
   private final javax.inject.Provider pucToastProvider;

   public MaintenanceModeActivityMembersInjector(javax.inject.Provider progressDialogToolProvider, javax.inject.Provider pucToastProvider) {
      this.progressDialogToolProvider = progressDialogToolProvider;
      this.pucToastProvider = pucToastProvider;
   }

   public static MembersInjector<MaintenanceModeActivity> create(javax.inject.Provider progressDialogToolProvider, javax.inject.Provider pucToastProvider) {
      return new MaintenanceModeActivityMembersInjector(progressDialogToolProvider, pucToastProvider);
   }

   public static void injectProgressDialogTool(MaintenanceModeActivity activity, ProgressDialogTool progressDialogTool) {
      activity.progressDialogTool = progressDialogTool;
   }

   public static void injectPucToast(MaintenanceModeActivity activity, AppToast pucToast) {
      activity.pucToast = pucToast;
   }

   @Override
   public void injectMembers(MaintenanceModeActivity activity) {
      // The providers are asked on every call, so whether activities share instances depends on
      // each provider's scope.
      injectProgressDialogTool(activity, (ProgressDialogTool)this.progressDialogToolProvider.get());
      injectPucToast(activity, (AppToast)this.pucToastProvider.get());
   }
}
