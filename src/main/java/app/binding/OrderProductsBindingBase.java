/*
 * Abstract binding for the section_purchased_products layout, with no layout variables. It exposes
 * four views: a LinearLayout, a RecyclerView of products, and title and subtitle TextViews. The
 * constructor stores each one once in a final field. The static factories inflate or bind the
 * layout by id and return the binding as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class OrderProductsBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected OrderProductsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView productList, TextView titleView, TextView subtitleView) {
    // The local field count goes to the library unchanged, and this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given. This class does not compare this public rootLayout with the _root passed to
    // super.
    this.rootLayout = rootLayout;
    // The list's adapter and layout manager are never set here.
    this.productList = productList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static OrderProductsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component. The value from getDefaultComponent is discarded.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OrderProductsBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The layout is inflated with no parent and left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static OrderProductsBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view without giving a component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static OrderProductsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view joins root depends on attachToRoot. When it is false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<OrderProductsBindingBase>inflateInternal(inflater, R.layout.section_purchased_products, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderProductsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation, but with no parent and never attached.
    return ViewDataBinding.<OrderProductsBindingBase>inflateInternal(inflater, R.layout.section_purchased_products, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderProductsBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from section_purchased_products. The layout id tells the library
    // which binding to create.
    return (OrderProductsBindingBase)bind(component, view, R.layout.section_purchased_products);
  }
}
