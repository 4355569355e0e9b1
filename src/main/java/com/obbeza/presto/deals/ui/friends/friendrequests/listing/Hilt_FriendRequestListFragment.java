/*
 * Base class for FriendRequestListFragment that connects it to Hilt on top of BaseFragment.
 * Attaching wraps the host context once and rejects an attach to any activity other than the one
 * held in that wrapper. It then injects members once through FriendRequestFragmentInjector. The
 * component comes from a FragmentComponentManager built lazily under a lock. getContext, the
 * layout inflater and the default ViewModel factory all expose wrappers bound to this fragment.
 */
package com.obbeza.presto.deals.ui.friends.friendrequests.listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import com.obbeza.presto.deals.baseview.BaseFragment;
import app.friends.FriendRequestFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FriendRequestListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Made from the first host context and never rebuilt, so it pins the activity that later
     * attaches must match.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper exists, so getContext returns null before the first attach.
     */
    private boolean contextFixDisabled;
    /**
     * Volatile so that the lock-free null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so no second attempt is made even if that call throws.
     */
    private boolean injected = false;

    Hilt_FriendRequestListFragment() {}

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager is set. The inner check stops two
        // threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach, so the check passes. Otherwise the stored
        // wrapper's activity must be this exact instance.
        if (existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super.onAttach(Context) may already route into onAttach(Activity). If it does, the two
        // calls below do nothing because both are guarded.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Not attached: no context unless the get-context fix is disabled
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        // Also reached when detached with the fix disabled. The flag is only set alongside the
        // wrapper, so this returns the wrapper around the earlier host context.
        initializeComponentContext();
        return this.contextWrapper;
    }

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts the component to FriendRequestFragmentInjector and this to FriendRequestListFragment.
     * Either cast fails at run time if the actual types differ.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FriendRequestFragmentInjector) generatedComponent()).injectFriendRequestFragment((FriendRequestListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory routes view models made without an explicit factory through
        // DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
