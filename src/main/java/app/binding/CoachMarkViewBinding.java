/*
 * Declares typed view references and a bindable CoachMarkListener for the coach_mark_view layout.
 * Static factories either inflate that layout or bind a view that is already inflated. Subclasses
 * implement setListener, and getListener returns whatever mListener currently holds. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import coachmark.CoachMarkListener;

public abstract class CoachMarkViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button secondaryButton;

  @Bindable
  protected CoachMarkListener mListener;

  /**
   * The subclass resolves the views and passes them in, so these final fields stay fixed for the
   * binding's life; _localFieldCount tells the base class how many observable fields the subclass
   * tracks.
   */
  protected CoachMarkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, Button primaryButton, TextView messageText,
      Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
  }

  @Nullable
  public CoachMarkListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable CoachMarkListener listener);

  @NonNull
  public static CoachMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CoachMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Without a parent, the view is inflated detached and attachToRoot is false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CoachMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.coach_mark_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoachMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.coach_mark_view, null, false, component);
  }

  public static CoachMarkViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CoachMarkViewBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of a coach_mark_view layout.
    return (CoachMarkViewBinding)bind(component, view, my.lorlelin.app.R.layout.coach_mark_view);
  }
}
