/*
 * Declares the abstract Hilt component for views. It has no inject methods or entry points of its
 * own, and its Builder binds a View before build().
 */
package com.obbeza.presto.deals.app;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewC implements ViewComponent, GeneratedComponent {
  interface Builder extends ViewComponentBuilder {
    @Override
    ViewComponentBuilder view(View view);

    @Override
    ViewComponent build();
  }
}
