/*
 * Binds the item_combined_payment layout to typed view fields and a UIPaymentMethod variable, and
 * provides static factories that inflate the layout or attach to an existing root. The short
 * overloads add DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those
 * pass the layout id to the ViewDataBinding helpers and cast the result. The item model is set
 * after construction through the abstract setItemModel, which a concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import my.lorlelin.app.R;

/**
 * Suppresses warnings from calling the deprecated overloads and from the downcasts that follow
 * each helper call.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class ItemCombinedPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  // Backing field for the layout variable. The constructor never assigns it, so it is null until
  // the subclass's setItemModel stores a value.
  protected UIPaymentMethod itemModel;

  // Takes only the four views; the item model is not part of construction.
  protected ItemCombinedPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout rootLayout, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  // Abstract, so its logic lives in the concrete subclass. getItemModel reads itemModel directly
  // and sees a new value only if that implementation assigns the field.
  public abstract void setItemModel(@Nullable UIPaymentMethod itemModel);

  @Nullable
  public UIPaymentMethod getItemModel() {
    // Returns the last stored model, or null before any set or after setting null.
    return itemModel;
  }

  @NonNull
  public static ItemCombinedPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCombinedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once. False uses parent only for layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCombinedPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of item_combined_payment.
    return (ItemCombinedPaymentBinding)bind(component, view, R.layout.item_combined_payment);
  }

  @Deprecated
  @NonNull
  public static ItemCombinedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemCombinedPaymentBinding)inflateInternal(inflater, R.layout.item_combined_payment, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCombinedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCombinedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes stay unresolved until the view is
    // added to a container.
    return (ItemCombinedPaymentBinding)inflateInternal(inflater, R.layout.item_combined_payment, null, false, component);
  }
}
