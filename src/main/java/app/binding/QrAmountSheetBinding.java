/*
 * Binds the QR amount bottom sheet. It exposes the amount and note inputs and the confirm button
 * as final fields, and holds a view model that the concrete subclass stores through the abstract
 * setter. Instances come from the static inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with bottom_sheet_dialog_qr_amount, or from bind on an existing
 * view of that layout. The getter returns whatever the subclass last stored, or null until then.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeBottomSheetViewModel;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class QrAmountSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText amountInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final MaterialEditText noteInput;

  /**
   * Protected so the subclass setter can write it; getBsdVModel reads it back unchanged.
   */
  protected QRCodeBottomSheetViewModel bsdVModel;

  protected QrAmountSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText amountInput, Button confirmButton, MaterialEditText noteInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.confirmButton = confirmButton;
    this.noteInput = noteInput;
  }

  /**
   * Abstract, so each concrete binding decides how storing the model updates the views.
   */
  public abstract void setBsdVModel(@Nullable QRCodeBottomSheetViewModel bsdVModel);

  @Nullable
  public QRCodeBottomSheetViewModel getBsdVModel() {
    return bsdVModel;
  }

  @NonNull
  public static QrAmountSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed down to the component-taking overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static QrAmountSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static QrAmountSheetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static QrAmountSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the sheet's view is added to root; with false, root only supplies its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_qr_amount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QrAmountSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_qr_amount, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QrAmountSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated bottom_sheet_dialog_qr_amount for the cast to
    // hold.
    return (QrAmountSheetBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_dialog_qr_amount);
  }
}
