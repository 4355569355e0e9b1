package com.obbeza.presto.deals.app;

import android.view.View;

import com.obbeza.presto.deals.app.ViewComponent;
import com.obbeza.presto.deals.app.ViewComponentBuilder;
import app.component.GeneratedComponent;

/**
 * Implements no _GeneratedInjector interface, so no View type gets an inject method here.
 */
public abstract class ViewC implements ViewComponent, GeneratedComponent {
  interface Builder extends ViewComponentBuilder {
    @Override
    ViewComponentBuilder view(View view);

    @Override
    ViewComponent build();
  }
}
