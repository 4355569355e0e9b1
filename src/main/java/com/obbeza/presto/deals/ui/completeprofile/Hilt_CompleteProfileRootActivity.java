/*
 * Gives CompleteProfileRootActivity, built on SingleActivity, its Hilt activity component and
 * one-time field injection. The constructor hooks inject to context availability, which fires
 * during super.onCreate, before the rest of onCreate reads the SavedStateHandleHolder. The
 * component manager is made on first demand and shared by generatedComponent, inject and the
 * saved-state setup, and onDestroy clears the holder taken in onCreate.
 */
package com.obbeza.presto.deals.ui.completeprofile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for CompleteProfileRootActivity. It injects the activity's fields once and ties the component
 * manager and saved-state holder to the activity lifecycle.
 */
public abstract class Hilt_CompleteProfileRootActivity extends SingleActivity implements GeneratedComponentManagerHolder {
   private volatile ActivityComponentManager componentManagerHolder;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject so that only its first call reaches the component's injector.
    */
   private boolean injected = false;
   private SavedStateHandleHolder savedStateHandleHolder;

   Hilt_CompleteProfileRootActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Registered in the constructor so the listener already exists when onCreate dispatches
      // context availability; registering it later would miss that dispatch.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_CompleteProfileRootActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      // Skipped when the Application is not a GeneratedComponentManager; the holder then stays null and
      // onDestroy has nothing to clear.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // A valid holder is left unchanged; only an invalid one is given this activity's default
         // view-model creation extras.
         if (!holder.isInvalid()) {
            return;
         }

         holder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   /**
    * Subclasses may override this to supply a different manager; componentManager calls it at most
    * once per activity, inside the lock.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so view models Hilt knows about are built from this
      // activity's component, while others use the wrapped factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // Set before the injector runs, so a nested or repeated call returns without injecting a
         // second time.
         this.injected = true;
         ((CompleteProfileRootActivityComponent)this.generatedComponent()).injectCompleteProfileRootActivity((CompleteProfileRootActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Calling super first lets injection happen through the listener before the holder is read
      // from the manager.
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
      // Lazily created once, guarded by double-checked locking.
      if (this.componentManagerHolder == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = this.createComponentManager();
            }
         }
      }
      return this.componentManagerHolder;
   }
}
