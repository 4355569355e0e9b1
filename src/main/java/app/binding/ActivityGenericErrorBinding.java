/*
 * Holds direct references to five views of the activity_generic_error layout (two cards, a retry
 * button, and a title and message text), so callers can reach them without looking them up. The
 * static inflate and bind methods are the only way to get an instance. The public short forms
 * fetch the default binding component, drop it, and pass null on to the deprecated overloads.
 * Those overloads hand this layout id to ViewDataBinding, which builds the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ActivityGenericErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView errorCard;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorMessage;

  /**
   * Takes views the caller has already located. Each field is final and set only here, so a
   * binding keeps pointing at the views of the one layout it was made for.
   */
  protected ActivityGenericErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView errorCard, Button retryButton, MaterialCardView contentCard,
      TextView errorTitle, TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCard = errorCard;
    this.retryButton = retryButton;
    this.contentCard = contentCard;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public static ActivityGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded, and null is what actually gets passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityGenericErrorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and the tree stays detached.
    return ViewDataBinding.<ActivityGenericErrorBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_generic_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGenericErrorBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_generic_error, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGenericErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGenericErrorBinding)bind(component, view, my.lorlelin.app.R.layout.activity_generic_error);
  }
}
