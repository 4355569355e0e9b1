package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import mk.a_2;
import mk.i_2;

import app.component.b_2;
import app.component.c_2;
import app.component.e_2;

/**
 * Members are injected once, when the context-available callback fires.
 */
public abstract class Hilt_SRContainerActivity extends SingleActivity implements c_2 {
  private i_2 savedStateHandleHolder;

  // Generated Component
  private volatile a_2 cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SRContainerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor registers this because no base context exists yet at construction time.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Set up only when the application implements b_2; otherwise the field stays null and
    // onDestroy skips clearing.
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras go only to a holder that is not yet valid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SRContainerActivityInjector retVal = ((SRContainerActivityInjector) generatedComponent());
      SRContainerActivity containerActivity = (SRContainerActivity) e_2.<SRContainerActivity>unsafeCast(this);
      retVal.injectSRContainerActivity(containerActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final a_2 componentManager() {
    // Double-checked locking; the volatile field keeps other threads from seeing a half-built
    // manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
}
