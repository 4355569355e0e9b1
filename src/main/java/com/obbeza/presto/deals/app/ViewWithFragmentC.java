package com.obbeza.presto.deals.app;

import android.view.View;

import com.obbeza.presto.deals.app.ViewWithFragmentComponent;
import com.obbeza.presto.deals.app.ViewWithFragmentComponentBuilder;
import app.component.GeneratedComponent;

/**
 * Injects no View directly. Its Builder extends the type that
 * FragmentC.viewWithFragmentComponentBuilder returns, so it is built from a fragment's component.
 */
public abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  interface Builder extends ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponentBuilder view(View view);

    @Override
    ViewWithFragmentComponent build();
  }
}
