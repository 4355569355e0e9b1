/*
 * Wires Hilt injection into a Fragment through FragmentComponentManager. On attach it builds a
 * context wrapper bound to this fragment, then injects the fields of AccountMigrationEditFragment
 * through AccountMigrationEditInjector. getContext and the layout inflater hand out wrappers tied
 * to this fragment, so code that uses them can reach the fragment's component. The component
 * manager is created lazily, once, and is shared by generatedComponent and inject. The
 * componentContext and injected fields make repeated attach calls reuse the first wrapper and
 * inject at most once.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.accountmigration.AccountMigrationEditInjector;

abstract class AccountMigrationEditFragmentBase extends Fragment
    implements GeneratedComponentManagerHolder {
  // Holds a reference to the component manager so that it doesn't have to be recreated.
  private volatile FragmentComponentManager cachedComponentManager;
  /**
   * Lock for the double-checked creation in componentManager; the volatile field above makes the
   * published manager visible to other threads.
   */
  private final Object componentManagerLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the host context is gone.
   */
  private boolean contextFixDisabled;
  private boolean injected = false;

  /**
   * Builds the wrapper only on the first call, from the context present at that time; later calls
   * keep it, so the wrapper stays bound to the first host.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails the state check when a wrapper from an earlier attach belongs to a different activity;
    // a fresh fragment has no wrapper yet and passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! " +
          "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The injected flag makes this a no-op when the other onAttach overload already injected.
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  @Nullable
  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context rather than the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Goes through componentManager, so the component is built on the first call and reused
      // after that.
      AccountMigrationEditInjector injector = (AccountMigrationEditInjector) generatedComponent();
      AccountMigrationEditFragment accountMigrationEditFragmentUnsafe =
          UnsafeCasts.<AccountMigrationEditFragment>unsafeCast(this);

      injector.injectAccountMigrationEditFragment(accountMigrationEditFragmentUnsafe);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Overridable factory, called at most once and under the lock, by componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so Hilt view models can be created, with the default
    // factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
