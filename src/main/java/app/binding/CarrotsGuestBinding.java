/*
 * Typed binding for the activity_carrots_guest layout, holding a GuestLoginBottomSheet, a logo
 * ImageView and the binding of an included toolbar layout. It has no variables, so it only hands
 * out view references. All inflate and bind overloads funnel into ViewDataBinding's
 * inflateInternal or bind with the activity_carrots_guest id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class CarrotsGuestBinding extends ViewDataBinding {
  @NonNull
  public final GuestLoginBottomSheet bottomSheet;

  @NonNull
  public final ImageView logoImage;

  /**
   * A nested binding rather than a view: the toolbar's own views are reached through this object's
   * fields, not through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The three references are stored once as final fields; the remaining arguments go to
   * ViewDataBinding unchanged.
   */
  protected CarrotsGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                GuestLoginBottomSheet bottomSheet, ImageView logoImage,
                                ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CarrotsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CarrotsGuestBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static CarrotsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal infers its return type from this method's declared type, so no cast is
    // needed here.
    return inflateInternal(inflater, R.layout.activity_carrots_guest, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static CarrotsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_carrots_guest, null, false, component);
  }

  @NonNull
  public static CarrotsGuestBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static CarrotsGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; it assumes view is the root of activity_carrots_guest.
    return (CarrotsGuestBinding)bind(component, view, R.layout.activity_carrots_guest);
  }
}
