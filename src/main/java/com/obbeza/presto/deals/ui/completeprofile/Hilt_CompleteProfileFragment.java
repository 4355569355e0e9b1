/*
 * Gives CompleteProfileFragment Hilt field injection and a context wrapper tied to its
 * FragmentComponentManager. Attaching builds the wrapper once and injects once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups made through the fragment reach its
 * component. The Activity overload of onAttach, which androidx's Context overload calls when the
 * host is an activity, checks that an existing wrapper still belongs to the same activity.
 */
package com.obbeza.presto.deals.ui.completeprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for CompleteProfileFragment. It wraps the fragment's context, injects fields on first attach
 * and rejects reattachment to a different activity.
 */
public abstract class Hilt_CompleteProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
   private volatile FragmentComponentManager componentManagerHolder;
   private final Object componentManagerLock = new Object();
   private ContextWrapper contextWrapper;
   /**
    * Read from the host context when the wrapper is made; while false, getContext returns null
    * whenever the fragment has no host context.
    */
   private boolean fragmentGetContextFixDisabled;
   private boolean injected = false;

   Hilt_CompleteProfileFragment() {
   }

   private void initializeComponentContext() {
      // Only the first call builds the wrapper, so later getContext calls return that same
      // instance, even across re-attachment.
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
      // Example: after detach, super.getContext() is null; with the flag false this returns null,
      // and with it true the call falls through to initializeComponentContext and returns
      // contextWrapper.
      if (super.getContext() == null) {
         if (!this.fragmentGetContextFixDisabled) {
            return null;
         }
      }

      this.initializeComponentContext();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((CompleteProfileFragment_GeneratedInjector)this.generatedComponent()).injectCompleteProfileFragment((CompleteProfileFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Context context) {
      // super.onAttach(context) also calls onAttach(Activity) when the host is an activity, so
      // both steps below may run twice; the wrapper null check and the injected flag make the
      // second run do nothing.
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone's context wraps the inflater, so views inflated for this fragment can reach its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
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

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Example: the first attach to activity A finds no wrapper, so the check passes; a later
      // attach to activity B, with the wrapper still pointing at A, fails and checkState throws.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
