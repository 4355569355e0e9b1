/*
 * Declares the abstract Hilt component for views that need fragment bindings. It adds no members,
 * and its Builder binds the View before build().
 */
package com.obbeza.presto.deals.app;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  interface Builder extends ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponentBuilder view(View view);

    @Override
    ViewWithFragmentComponent build();
  }
}
