/*
 * Declares the base binding for the widget_wallet_services layout: a card holding a title, two
 * dividers, four service views, a RecyclerView list, a shimmer placeholder and a content
 * LinearLayout. Static methods inflate the layout or bind an existing view through ViewDataBinding
 * with this layout id. The constructor only stores the views it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class WidgetWalletServicesBinding extends ViewDataBinding {
  public final CardView cardRoot;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Typed as plain View, so a caller that needs a specific widget's API must cast.
   */
  public final View serviceViewOne;

  public final View serviceViewTwo;

  public final View serviceViewThree;

  public final View serviceViewFour;

  public final TextView titleText;

  public final RecyclerView servicesList;

  /**
   * The Facebook Shimmer library's ShimmerFrameLayout; this class only exposes it.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout contentLayout;

  /**
   * Eleven views follow the three base arguments, in the same order as the fields. Swapping two
   * View-typed arguments would put a view into the wrong field with no cast error, since several
   * of them share the type View.
   */
  protected WidgetWalletServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, View dividerTop, View dividerBottom, View serviceViewOne,
      View serviceViewTwo, View serviceViewThree, View serviceViewFour, TextView titleText,
      RecyclerView servicesList, ShimmerFrameLayout shimmerLayout, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.serviceViewOne = serviceViewOne;
    this.serviceViewTwo = serviceViewTwo;
    this.serviceViewThree = serviceViewThree;
    this.serviceViewFour = serviceViewFour;
    this.titleText = titleText;
    this.servicesList = servicesList;
    this.shimmerLayout = shimmerLayout;
    this.contentLayout = contentLayout;
  }

  public static WidgetWalletServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component onward; the default component fetched above is not used.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static WidgetWalletServicesBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static WidgetWalletServicesBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WidgetWalletServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Creates the binding from this layout, where attachToRoot decides whether the inflated view
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.widget_wallet_services, root, attachToRoot, component);
  }

  @Deprecated
  public static WidgetWalletServicesBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.widget_wallet_services, null, false, component);
  }

  @Deprecated
  public static WidgetWalletServicesBinding bind(View view, Object component) {
    return (WidgetWalletServicesBinding)ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.widget_wallet_services);
  }
}
