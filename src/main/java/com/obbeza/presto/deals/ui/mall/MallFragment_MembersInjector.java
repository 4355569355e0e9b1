/*
 * Fills seven MallFragment fields from seven providers. injectMembers fetches one value from each
 * provider and passes it to the matching static inject method, which writes it straight into a
 * field of the fragment. The constructor and create take the providers in the same order that
 * injectMembers uses them. The field names differ from the method names: for example,
 * injectAnalyticsTool writes analyticsTracker and injectPucToast writes toastHelper.
 */
package com.obbeza.presto.deals.ui.mall;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;

import app.completeprofile.CompleteProfileLauncher;

import dagger.MembersInjector;

import app.deals.MiniAppAccessor;

import ui.widget.AppToast;

import app.user.User;

public final class MallFragment_MembersInjector implements MembersInjector<MallFragment> {
   /**
    * All providers are raw, so each value is cast to its expected type only in injectMembers; a
    * mismatched provider fails there with a ClassCastException.
    */
   private final javax.inject.Provider analyticsToolProvider;
   private final javax.inject.Provider completeProfileToolProvider;
   private final javax.inject.Provider miniAppAccessingToolProvider;
   private final javax.inject.Provider pendingGuestDataToolProvider;
   private final javax.inject.Provider pucToastProvider;
   private final javax.inject.Provider registerLoyaltyToolProvider;
   private final javax.inject.Provider userProvider;

   /**
    * The providers are positional and all have the same raw type, so swapping two of them still
    * compiles and only fails at the casts in injectMembers.
    */
   public MallFragment_MembersInjector(javax.inject.Provider pucToastProvider, javax.inject.Provider userProvider, javax.inject.Provider completeProfileToolProvider, javax.inject.Provider miniAppAccessingToolProvider, javax.inject.Provider analyticsToolProvider, javax.inject.Provider pendingGuestDataToolProvider, javax.inject.Provider registerLoyaltyToolProvider) {
      this.pucToastProvider = pucToastProvider;
      this.userProvider = userProvider;
      this.completeProfileToolProvider = completeProfileToolProvider;
      this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
      this.analyticsToolProvider = analyticsToolProvider;
      this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
      this.registerLoyaltyToolProvider = registerLoyaltyToolProvider;
   }

   /**
    * Static factory that takes the same positional order as the constructor.
    */
   public static MembersInjector<MallFragment> create(javax.inject.Provider pucToastProvider, javax.inject.Provider userProvider, javax.inject.Provider completeProfileToolProvider, javax.inject.Provider miniAppAccessingToolProvider, javax.inject.Provider analyticsToolProvider, javax.inject.Provider pendingGuestDataToolProvider, javax.inject.Provider registerLoyaltyToolProvider) {
      return new MallFragment_MembersInjector(pucToastProvider, userProvider, completeProfileToolProvider, miniAppAccessingToolProvider, analyticsToolProvider, pendingGuestDataToolProvider, registerLoyaltyToolProvider);
   }

   /**
    * Writes the analyticsTracker field.
    */
   public static void injectAnalyticsTool(MallFragment fragment, AnalyticsTool analyticsTool) {
      fragment.analyticsTracker = analyticsTool;
   }

   /**
    * Writes the profileFlowHelper field.
    */
   public static void injectCompleteProfileTool(MallFragment fragment, CompleteProfileLauncher completeProfileTool) {
      fragment.profileFlowHelper = completeProfileTool;
   }

   /**
    * Writes the miniAppLauncher field.
    */
   public static void injectMiniAppAccessingTool(MallFragment fragment, MiniAppAccessor miniAppAccessingTool) {
      fragment.miniAppLauncher = miniAppAccessingTool;
   }

   /**
    * Writes the pendingGuestDataTool field.
    */
   public static void injectPendingGuestDataTool(MallFragment fragment, PendingGuestDataTool pendingGuestDataTool) {
      fragment.pendingGuestDataTool = pendingGuestDataTool;
   }

   /**
    * Writes the toastHelper field.
    */
   public static void injectPucToast(MallFragment fragment, AppToast pucToast) {
      fragment.toastHelper = pucToast;
   }

   /**
    * Writes the registerLoyaltyTool field.
    */
   public static void injectRegisterLoyaltyTool(MallFragment fragment, RegisterLoyaltyTool registerLoyaltyTool) {
      fragment.registerLoyaltyTool = registerLoyaltyTool;
   }

   /**
    * Writes the userSession field.
    */
   public static void injectUser(MallFragment fragment, User user) {
      fragment.userSession = user;
   }

   @Override
   public void injectMembers(MallFragment fragment) {
      // Each provider is asked once per call in this fixed order; if a provider throws, the fields
      // after it are left unset.
      injectPucToast(fragment, (AppToast)this.pucToastProvider.get());
      injectUser(fragment, (User)this.userProvider.get());
      injectCompleteProfileTool(fragment, (CompleteProfileLauncher)this.completeProfileToolProvider.get());
      injectMiniAppAccessingTool(fragment, (MiniAppAccessor)this.miniAppAccessingToolProvider.get());
      injectAnalyticsTool(fragment, (AnalyticsTool)this.analyticsToolProvider.get());
      injectPendingGuestDataTool(fragment, (PendingGuestDataTool)this.pendingGuestDataToolProvider.get());
      injectRegisterLoyaltyTool(fragment, (RegisterLoyaltyTool)this.registerLoyaltyToolProvider.get());
   }
}
