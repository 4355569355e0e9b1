package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import mk.f_2;

import app.component.c_2;
import app.component.d_2;
import app.component.e_2;

public abstract class Hilt_SRContainerFragment extends Fragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  // Generated Component
  private volatile f_2 cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SRContainerFragment() {}

  private void initializeComponentContext() {
    // Built once and kept across detach and reattach; onAttach(Activity) checks that a reattach
    // uses the same activity.
    if (contextWrapper == null) {
      contextWrapper = f_2.createContextWrapper(super.getContext(), this);
      contextFixDisabled = ik.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null; after a detach it still returns the stored
    // wrapper if the fix flag was set.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call inject(), and the flag keeps the injector from running twice.
    if (!injected) {
      injected = true;
      SRContainerFragmentInjector retVal = ((SRContainerFragmentInjector) generatedComponent());
      SRContainerFragment containerFragment = (SRContainerFragment) e_2.<SRContainerFragment>unsafeCast(this);
      retVal.injectSRContainerFragment(containerFragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so views inflated for this fragment get the wrapped context instead of the host's.
    return localInflater.cloneInContext(f_2.createContextWrapper(localInflater, this));
  }

  @Override
  public final f_2 componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A different activity on reattach would leave the stored wrapper pointing at the old one.
    d_2.checkState(
        wrappedContext == null || f_2.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
