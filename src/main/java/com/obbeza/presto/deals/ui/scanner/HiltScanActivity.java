/*
 * Hilt base class for ScanActivity: it injects the subclass's fields through ScanActivityInjector
 * as soon as the activity has a context, and it manages a SavedStateHandleHolder over the
 * activity's life. The constructor registers the context listener, onCreate prepares the holder
 * after super.onCreate, and onDestroy clears it. componentManager lazily builds a single
 * ActivityComponentManager that generatedComponent, the holder lookup and injection all share.
 */
package com.obbeza.presto.deals.ui.scanner;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import scan.di.ScanActivityInjector;

abstract class HiltScanActivity extends SingleActivity implements GeneratedComponentManagerHolder {
   private SavedStateHandleHolder savedStateHandleHolder;
   private volatile ActivityComponentManager cachedComponentManager;
   private final Object componentManagerLock;
   private boolean injected;

   HiltScanActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      // Registering in the constructor puts the listener in place before ComponentActivity signals
      // that a context is available during onCreate, so fields are set by the time super.onCreate
      // returns.
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltScanActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      // When the Application is not a GeneratedComponentManager, the holder stays null and
      // onDestroy skips clearing it.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         // Only an invalid holder receives the default creation extras; a holder that already has
         // them is left unchanged.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models that Hilt provides can be created, with the
      // default factory as the fallback for the rest.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // Set before injecting, so a repeated context-available event does nothing.
         this.injected = true;
         ((ScanActivityInjector)this.generatedComponent()).injectScanActivity(UnsafeCasts.<ScanActivity>unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandleHolder();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.cachedComponentManager == null) {
         // The volatile read skips the lock once the manager exists, and the second check inside
         // the lock keeps two threads from building separate managers.
         synchronized (this.componentManagerLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }
      return this.cachedComponentManager;
   }
}
