/*
 * Gives typed access to the ten views of the fragment_status layout, each stored in a final field
 * by the constructor that a generated subclass calls. The static inflate overloads build the
 * hierarchy from R.layout.fragment_status through ViewDataBinding.inflateInternal, and bind wraps
 * a view that is already inflated; overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import my.lorlelin.app.R;

/**
 * Holds the views of fragment_status: a status icon, title and message, and the two action buttons.
 */
public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Space btnSpace;

  @NonNull
  public final CheckBox cbTnc;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View progressbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  /**
   * The subclass must pass the views in this parameter order; swapping two of the same type, such
   * as the two buttons or the two text views, still compiles but puts each view in the wrong
   * field.
   */
  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Button retryButton, Button cancelButton, Space btnSpace, CheckBox cbTnc, ConstraintLayout root, ImageView statusIcon, LinearLayout buttonLayout, View progressbar, TextView title, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.btnSpace = btnSpace;
    this.cbTnc = cbTnc;
    this.root = root;
    this.statusIcon = statusIcon;
    this.buttonLayout = buttonLayout;
    this.progressbar = progressbar;
    this.title = title;
    this.message = message;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated view is also added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<StatusBinding>inflateInternal(inflater, R.layout.fragment_status, root, attachToRoot, component);
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<StatusBinding>inflateInternal(inflater, R.layout.fragment_status, null, false, component);
  }

  public static StatusBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // are created alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_status hierarchy.
    return (StatusBinding) bind(component, view, R.layout.fragment_status);
  }
}
