/*
 * Hilt base class for the reward-code status fragment: it wraps the host context so this
 * fragment's dependency component can be reached, and it injects the subclass's fields when the
 * fragment attaches. Both onAttach overloads run initializeComponentContext and then inject, and
 * the injected flag turns any repeat call into a no-op. componentManager builds one
 * FragmentComponentManager lazily, and generatedComponent, inject and the view model factory all
 * reach the component through it. getContext and onGetLayoutInflater return wrapped contexts, so
 * code using them resolves the same component.
 */
package com.obbeza.presto.deals.ui.renvorio.status;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import rewardcodedi.RenvoRioStatusFragment_GeneratedInjector;

abstract class HiltRenvoRioStatusFragment extends SingleFragment implements GeneratedComponentManagerHolder {
   /**
    * Built on the first attach and then reused by getContext; it stays null until then.
    */
   private ContextWrapper contextWrapper;
   private boolean fragmentGetContextFixDisabled;
   /**
    * volatile, so a thread that reads it as non-null also sees the manager fully built under
    * componentManagerLock.
    */
   private volatile FragmentComponentManager cachedComponentManager;
   private final Object componentManagerLock;
   private boolean injected;

   HiltRenvoRioStatusFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      // The wrapper is built at most once, so a later re-attach keeps the old one;
      // onAttach(Activity) therefore checks that it belongs to the same activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // The fix flag stays false until the first initializeComponentContext, so before attach a
      // null base context yields null rather than a wrapper built on null.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models that Hilt provides can be created, with the
      // default factory as the fallback for the rest.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set first, so when both onAttach overloads run during one attach, only the
         // first one injects.
         this.injected = true;
         ((RenvoRioStatusFragment_GeneratedInjector)this.generatedComponent()).injectRenvoRioStatusFragment(UnsafeCasts.<RenvoRioStatusFragment>unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the cloned inflater get a context that also resolves to this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.cachedComponentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }
      return this.cachedComponentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      boolean sameActivity;
      // An existing wrapper whose activity differs from the new host means this instance was kept
      // across hosts, and checkState then throws with the message below.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
