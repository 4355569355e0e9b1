/*
 * Exposes the two RecyclerViews of the endless products layout plus a products view model
 * variable, and provides static factories that inflate or bind that layout. The view model is held
 * in a protected field that only a subclass's setter writes; the getter returns it unchanged and
 * gives null until it is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.MallProductsViewModel;

import my.lorlelin.app.R;

public abstract class EndlessProductsBinding extends ViewDataBinding {
  protected MallProductsViewModel viewModel;

  /**
   * productList and secondaryList are independent RecyclerViews held directly, not through nested
   * bindings.
   */
  public final RecyclerView productList;

  public final RecyclerView secondaryList;

  protected EndlessProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productList, RecyclerView secondaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
    this.secondaryList = secondaryList;
  }

  public abstract void setViewModel(MallProductsViewModel viewModel);

  public MallProductsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The view passed in must have been inflated from the endless products layout, since the lookup
   * in the deprecated overload uses that resource and casts the result.
   */
  public static EndlessProductsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static EndlessProductsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static EndlessProductsBinding bind(View view, Object bindingComponent) {
    return (EndlessProductsBinding)bind(bindingComponent, view, R.layout.fragment_endless_products);
  }

  @Deprecated
  public static EndlessProductsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (EndlessProductsBinding)inflateInternal(inflater, R.layout.fragment_endless_products, root, attachToRoot, bindingComponent);
  }

  /**
   * Short form with no parent: passes null as the component, then inflates detached.
   */
  public static EndlessProductsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static EndlessProductsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (EndlessProductsBinding)inflateInternal(inflater, R.layout.fragment_endless_products, null, false, bindingComponent);
  }
}
