/*
 * Gives typed access to the views of the activity_select_country_code layout: the app bar, back
 * button, country list, refresh layout and coordinator. It has no bindable variables. Instances
 * come only from the static factories, which inflate or bind that one layout id through
 * ViewDataBinding and cast the result to this abstract type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import my.lorlelin.app.R;

public abstract class SelectCountryCodeBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageButton backButton;

  public final RecyclerView countryList;

  public final SwipeRefreshLayout refreshLayout;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * Fields are final and assigned once here by name. Callers pass the views by position in this
   * parameter order.
   */
  protected SelectCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton backButton, RecyclerView countryList,
      SwipeRefreshLayout refreshLayout, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.countryList = countryList;
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * Passes a null component to the two-argument bind.
   */
  public static SelectCountryCodeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SelectCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view with this layout id. The cast throws
    // ClassCastException if the view's binding is of another type.
    return ((SelectCountryCodeBinding)bind(component, view, R.layout.activity_select_country_code));
  }

  @Deprecated
  @NonNull
  public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with this layout id, honouring root and attachToRoot as given.
    return ((SelectCountryCodeBinding)inflateInternal(inflater, R.layout.activity_select_country_code, root, attachToRoot, component));
  }

  /**
   * Resolves to the two-argument overload, so the view is inflated with no parent and attachToRoot
   * false. The returned root must be added to a hierarchy by the caller.
   */
  public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((SelectCountryCodeBinding)inflateInternal(inflater, R.layout.activity_select_country_code, null, false, component));
  }
}
