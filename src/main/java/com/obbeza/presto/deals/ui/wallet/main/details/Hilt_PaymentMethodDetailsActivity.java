/*
 * Base activity that connects PaymentMethodDetailsActivity to a Hilt activity component. A
 * listener registered in the constructor calls inject() once a context is available. inject()
 * fills the activity's fields once through PaymentMethodDetailsComponent. The component manager is
 * created lazily under a lock and also supplies the saved-state holder, which onCreate prepares
 * and onDestroy clears. The default ViewModel factory goes through Hilt's activity factory.
 */
package com.obbeza.presto.deals.ui.wallet.main.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_PaymentMethodDetailsActivity extends SingleActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   private SavedStateHandleHolder savedStateHandleHolder;

   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   Hilt_PaymentMethodDetailsActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Registering in the constructor ties injection to the moment the activity's context first
      // becomes available, instead of to a later lifecycle call.
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_PaymentMethodDetailsActivity.this.inject();
         }
      });
   }

   /**
    * The holder is set up only when getApplication() is a GeneratedComponentManager. Otherwise it stays null, and
    * onDestroy skips clearing it.
    */
   private void initSavedStateHandleHolder() {
      if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         // Extras are set only while the holder reports itself invalid. A holder that is already
         // valid keeps its current extras.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag makes any second call do nothing, so the component's injection runs at most once
      // per instance.
      if (!this.injected) {
         this.injected = true;
         ((PaymentMethodDetailsComponent) this.generatedComponent())
               .injectPaymentMethodDetailsActivity((PaymentMethodDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is set up only after super.onCreate returns, so onDestroy has a holder to clear
      // only for activities that got that far.
      this.initSavedStateHandleHolder();
   }

   @Override
   protected void onDestroy() {
      // The holder is cleared after super.onDestroy. The null check covers applications that are
      // not a GeneratedComponentManager.
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }
   }

   @Override
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      // Double-checked locking on a volatile field: createComponentManager runs at most once, even
      // if several threads call this first.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
