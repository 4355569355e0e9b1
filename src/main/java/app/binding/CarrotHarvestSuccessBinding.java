/*
 * Exposes the views of the dialog_carrot_harvest_success layout, a confirm button, two images, a
 * content container and a message text, together with one bound variable of type CarrotsAwardUi.
 * An instance comes from inflate, which builds a fresh view tree, or from bind, which wraps one
 * already inflated from that layout. The award is handed in through the abstract setAwardUi, which
 * a concrete subclass implements, and getAwardUi only reads the protected mAwardUi field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardUi;

public abstract class CarrotHarvestSuccessBinding extends ViewDataBinding {
  public final MaterialButton buttonConfirm;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final LinearLayout layoutContent;

  public final TextView textMessage;

  @Bindable
  protected CarrotsAwardUi mAwardUi;

  protected CarrotHarvestSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonConfirm, ImageView imageLeft, ImageView imageRight,
      LinearLayout layoutContent, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutContent = layoutContent;
    this.textMessage = textMessage;
  }

  /**
   * Abstract, so each concrete subclass supplies how a new award is stored and pushed to the
   * views; null is accepted by the annotation.
   */
  public abstract void setAwardUi(@Nullable CarrotsAwardUi awardUi);

  @Nullable
  public CarrotsAwardUi getAwardUi() {
    return mAwardUi;
  }

  /**
   * Passes a null component to the deprecated overload, which inflates
   * dialog_carrot_harvest_success under root and attaches the result only when attachToRoot is
   * true.
   */
  @NonNull
  public static CarrotHarvestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CarrotHarvestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static CarrotHarvestSuccessBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CarrotHarvestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarrotHarvestSuccessBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.dialog_carrot_harvest_success, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CarrotHarvestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarrotHarvestSuccessBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.dialog_carrot_harvest_success, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CarrotHarvestSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarrotHarvestSuccessBinding)bind(component, view, my.lorlelin.app.R.layout.dialog_carrot_harvest_success);
  }
}
