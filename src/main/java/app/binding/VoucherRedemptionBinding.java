/*
 * Exposes ten views of a voucher list redemption section: content and buttons LinearLayouts, a
 * divider, a RecyclerView, three buttons, a title, an empty text and a constraint Barrier. It also
 * provides static methods that inflate or bind that section layout. No variable is declared here.
 * The non-deprecated inflate and bind overloads pass a null component to the deprecated ones,
 * which call ViewDataBinding with the layout id and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class VoucherRedemptionBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references, and it
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView emptyText;

  protected VoucherRedemptionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull LinearLayout buttonsLayout, @NonNull RecyclerView recyclerView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull Button tertiaryButton, @NonNull TextView titleText, @NonNull Barrier barrier,
      @NonNull TextView emptyText) {
    // Each view is assigned as passed. Three Buttons and two LinearLayouts share types, so a
    // subclass that passes them out of this order compiles but wires the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.buttonsLayout = buttonsLayout;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
    this.barrier = barrier;
    this.emptyText = emptyText;
  }

  @NonNull
  public static VoucherRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's value is not used, and inflate(inflater, null) takes over.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static VoucherRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static VoucherRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for the
    // section layout.
    return (VoucherRedemptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_o2o_voucher_list_redemption, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VoucherRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (VoucherRedemptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_o2o_voucher_list_redemption, null, false, component);
  }

  @NonNull
  public static VoucherRedemptionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method is deprecated.
   **/
  @NonNull
  @Deprecated
  public static VoucherRedemptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class, and the cast assumes that choice is
    // a subclass of this type.
    return (VoucherRedemptionBinding) ViewDataBinding.bind(component, view, R.layout.section_o2o_voucher_list_redemption);
  }
}
