/*
 * Holds thirteen views of activity_qr_code plus an included toolbar binding, and a QrCodeModel
 * that the concrete subclass stores through setMainVModel. The constructor copies the references
 * it is given into final fields, so they are fixed once the binding exists; in this class,
 * mainVModel is the only field that can change afterwards. Instances come from the static inflate
 * overloads, which all end in ViewDataBinding.inflateInternal with the activity_qr_code layout, or
 * from bind on a view already inflated from it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.QrCodeModel;
import my.lorlelin.app.R;

public abstract class QrCodeBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * The toolbar is an included binding, so its own views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final WidgetToolbarBinding toolbarInclude;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Null until the subclass setter stores a model; getMainVModel returns it as is.
   */
  protected QrCodeModel mainVModel;

  /**
   * The subclass must pass the views in exactly this parameter order; each reference is stored
   * unchanged.
   */
  protected QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, RelativeLayout headerLayout, TextView titleText, ImageView qrImage,
      LinearLayout bottomLayout, TextView detailText, TextView amountText, View dividerView,
      LinearLayout actionLayout, RelativeLayout infoLayout, ImageView logoImage,
      WidgetToolbarBinding toolbarInclude, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.qrImage = qrImage;
    this.bottomLayout = bottomLayout;
    this.detailText = detailText;
    this.amountText = amountText;
    this.dividerView = dividerView;
    this.actionLayout = actionLayout;
    this.infoLayout = infoLayout;
    this.logoImage = logoImage;
    this.toolbarInclude = toolbarInclude;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setMainVModel(@Nullable QrCodeModel mainVModel);

  @Nullable
  public QrCodeModel getMainVModel() {
    return mainVModel;
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  public static QrCodeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies its layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_qr_code for the cast to hold.
    return (QrCodeBinding)ViewDataBinding.bind(component, view, R.layout.activity_qr_code);
  }
}
