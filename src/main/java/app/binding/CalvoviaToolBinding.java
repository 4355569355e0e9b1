/*
 * Each short inflate or bind overload passes a null component to the matching component-taking
 * overload, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the caller
 * gets whichever concrete subclass the data binding framework maps to the layout. toolList is
 * final and assigned once in the constructor, so it refers to the same RecyclerView for the
 * binding's whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

/**
 * Abstract binding for widget_calvovia_tool that exposes its RecyclerView. The views come from
 * whatever constructs the subclass.
 */
public abstract class CalvoviaToolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView toolList;

  /**
   * The concrete subclass passes the RecyclerView it found in the inflated hierarchy; it is stored
   * as given.
   */
  protected CalvoviaToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView toolList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolList = toolList;
  }

  @NonNull
  public static CalvoviaToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CalvoviaToolBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static CalvoviaToolBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static CalvoviaToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the widget_calvovia_tool layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_calvovia_tool, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalvoviaToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_calvovia_tool, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CalvoviaToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of widget_calvovia_tool for the cast to hold.
    return (CalvoviaToolBinding)ViewDataBinding.bind(component, view, R.layout.widget_calvovia_tool);
  }
}
