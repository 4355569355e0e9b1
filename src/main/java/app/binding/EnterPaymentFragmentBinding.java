/*
 * Wraps the fragment_enter_payment layout in a typed holder of sixteen fields. They are a pay
 * button, a NestedScrollView, two ConstraintLayouts, a MaterialEditText input, two FrameLayouts,
 * an ImageView, two plain View fields, a RecyclerView, a nested WidgetToolbarBinding and four text
 * views. Every bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * this layout id and casts the result to this class. The overloads without a component call
 * DataBindingUtil.getDefaultComponent and then forward null. The constructor assigns fields purely
 * by argument position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class EnterPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The type is MaterialEditText from the com.rengwuxian.materialedittext package, so its extra
   * setters come from that library, not android.widget.
   */
  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * topDivider and bottomDivider are typed as plain View, so anything beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding object, not a View; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final WidgetToolbarBinding stateHolder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView footerText;

  /**
   * Two ConstraintLayouts, two FrameLayouts, two plain Views and four TextViews share types. The
   * compiler cannot catch a swapped pair among them; only the subclass's argument order keeps them
   * right.
   */
  protected EnterPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, NestedScrollView scrollView, ConstraintLayout containerLayout,
      MaterialEditText editText, FrameLayout frameLayout, ImageView imageView,
      ConstraintLayout contentLayout, View topDivider, View bottomDivider,
      FrameLayout progressFrame, RecyclerView recyclerView, WidgetToolbarBinding stateHolder,
      TextView titleText, TextView subtitleText, TextView amountText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.scrollView = scrollView;
    this.containerLayout = containerLayout;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.progressFrame = progressFrame;
    this.recyclerView = recyclerView;
    this.stateHolder = stateHolder;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.footerText = footerText;
  }

  /**
   * The default component is looked up and then discarded, and null is passed on as the component.
   */
  public static EnterPaymentFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static EnterPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static EnterPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static EnterPaymentFragmentBinding bind(@NonNull View view,
      Object bindingComponent) {
    // The cast throws ClassCastException if the view is bound to another binding class.
    return (EnterPaymentFragmentBinding)bind(bindingComponent, view, R.layout.fragment_enter_payment);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static EnterPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the view becomes a child of root, which must then be non-null. With
    // false, root only supplies layout parameters.
    return (EnterPaymentFragmentBinding)inflateInternal(inflater, R.layout.fragment_enter_payment, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static EnterPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Root null and attachToRoot false leave the view detached, and its top-level layout_
    // attributes are ignored.
    return (EnterPaymentFragmentBinding)inflateInternal(inflater, R.layout.fragment_enter_payment, null, false, bindingComponent);
  }
}
