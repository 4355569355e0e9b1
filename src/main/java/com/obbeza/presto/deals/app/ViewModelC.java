/*
 * Declares the abstract Hilt ViewModel component. It is built from a SavedStateHandle and a
 * ViewModelLifecycle, and its two maps let HiltViewModelFactory create ViewModel instances.
 */
package com.obbeza.presto.deals.app;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Both maps are raw. HiltViewModelFactory reads the assisted map for ViewModels built with
   * assisted factories and the other map for plain injected ones.
   */
  @Override
  public abstract Map getHiltViewModelAssistedMap();

  @Override
  public abstract Map getHiltViewModelMap();

  interface Builder extends ViewModelComponentBuilder {
    @Override
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);

    @Override
    ViewModelComponent build();
  }
}
