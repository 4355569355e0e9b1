/*
 * Hilt base class for the scan fragment, mirroring the activity's setup at fragment level: it
 * wraps the host context so ScanFragmentInjector can be reached, and it fills the subclass's
 * fields on attach. Both onAttach overloads call initializeComponentContext and then inject, and
 * the injected flag makes injection happen only once. componentManager lazily creates one
 * FragmentComponentManager shared by generatedComponent, inject and the view model factory, while
 * getContext and the layout inflater expose wrapped contexts that resolve to it.
 */
package com.obbeza.presto.deals.ui.scanner;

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

import scan.di.ScanFragmentInjector;

abstract class HiltScanFragment extends SingleFragment implements GeneratedComponentManagerHolder {
   /**
    * Created on the first attach and returned by getContext from then on.
    */
   private ContextWrapper contextWrapper;
   private boolean fragmentGetContextFixDisabled;
   /**
    * volatile, so the manager published under componentManagerLock is seen fully built by other
    * threads.
    */
   private volatile FragmentComponentManager cachedComponentManager;
   private final Object componentManagerLock;
   private boolean injected;

   HiltScanFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      // Built only once, even across re-attach, which is why onAttach(Activity) checks that the
      // wrapper's activity matches the new host.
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
      // Until the first attach sets the fix flag, a null base context makes this return null
      // instead of wrapping null.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is raised before the call, so whichever onAttach overload runs second skips
         // injection.
         this.injected = true;
         ((ScanFragmentInjector)this.generatedComponent()).injectScanFragment(UnsafeCasts.<ScanFragment>unsafeCast(this));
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
      // Views inflated with the cloned inflater get a context that also resolves to this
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
      // A wrapper from an earlier attach whose activity is not the new host means the fragment was
      // kept across activities, and checkState then throws.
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
