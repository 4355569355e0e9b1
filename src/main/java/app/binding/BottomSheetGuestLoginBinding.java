/*
 * Wraps the bottom_sheet_guest_login layout, holding two buttons, a message text view and the
 * ConstraintLayout that contains them. It also carries a bindable
 * guestlogin.GuestBottomSheetListener. Callers get an instance from bind or inflate and then hand
 * over a listener through setListener. The concrete implementation of setListener decides how the
 * listener is wired to the views, while getListener only returns what has been stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetGuestLoginBinding extends ViewDataBinding {

  @NonNull
  public final Button positiveButton;
  @NonNull
  public final Button negativeButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView messageText;
  /**
   * This stays null until a subclass's setListener stores a value, since nothing in this class
   * assigns it.
   */
  @Bindable
  protected guestlogin.GuestBottomSheetListener listener;
  /**
   * The constructor stores the already-resolved views in final fields; the listener is not a
   * constructor argument and must be supplied afterwards.
   */
  protected BottomSheetGuestLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ConstraintLayout contentLayout,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  /**
   * The default component is fetched and discarded, and binding proceeds with a null component.
   */
  @NonNull
  public static BottomSheetGuestLoginBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static BottomSheetGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public guestlogin.GuestBottomSheetListener getListener() {
    return listener;
  }

  /**
   * This is abstract, so the concrete binding stores the listener and arranges for the views to
   * use it; the annotation allows null.
   */
  public abstract void setListener(@Nullable guestlogin.GuestBottomSheetListener listener);

  @Deprecated
  @NonNull
  public static BottomSheetGuestLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetGuestLoginBinding)bind(component, view, my.lorlelin.app.R.layout.bottom_sheet_guest_login);
  }

  @Deprecated
  @NonNull
  public static BottomSheetGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomSheetGuestLoginBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.bottom_sheet_guest_login, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This inflates bottom_sheet_guest_login without a parent and is used by the one-argument
   * inflate.
   */
  @Deprecated
  @NonNull
  public static BottomSheetGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BottomSheetGuestLoginBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.bottom_sheet_guest_login, null, false, component);
  }
}
