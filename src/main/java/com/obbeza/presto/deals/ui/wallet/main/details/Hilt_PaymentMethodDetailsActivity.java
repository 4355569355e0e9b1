package com.obbeza.presto.deals.ui.wallet.main.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import mk.i_2;

public abstract class Hilt_PaymentMethodDetailsActivity extends SingleActivity implements pk.c_2 {
   private i_2 savedStateHandleHolder;

   private volatile mk.a_2 componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   /**
    * The listener is registered in the constructor, so injection runs as soon as the activity's
    * context becomes available.
    */
   Hilt_PaymentMethodDetailsActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new c.c_2() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_PaymentMethodDetailsActivity.this.inject();
         }
      });
   }

   /**
    * The holder is set up only when getApplication() is a pk.b_2. Otherwise it stays null, and
    * onDestroy skips clearing it.
    */
   private void initSavedStateHandleHolder() {
      if (this.getApplication() instanceof pk.b_2) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         // Extras are supplied only while the holder reports itself invalid, so a valid holder
         // keeps the extras it already has.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   protected mk.a_2 createComponentManager() {
      return new mk.a_2(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return lk.a_2.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The injected flag keeps injection to one run, even if the context listener fires again.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((PaymentMethodDetailsComponent) this.generatedComponent())
               .injectPaymentMethodDetailsActivity((PaymentMethodDetailsActivity) pk.e_2.unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandleHolder();
   }

   @Override
   protected void onDestroy() {
      // The holder is cleared after super.onDestroy. The null check covers applications that are
      // not a pk.b_2.
      super.onDestroy();
      i_2 holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }
   }

   /**
    * Double-checked locking on the volatile field, so concurrent first calls create only one
    * component manager.
    */
   @Override
   public final mk.a_2 componentManager() {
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
