/*
 * Abstract binding for intro_dialog_container that exposes a ViewPager, a CircleIndicator and a
 * nested IntroDialogTncTextBinding, with no bound variables. The static methods offer the usual
 * bind and inflate entry points, each routed to the library helpers with
 * R.layout.intro_dialog_container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.presto.deals.widget.CircleIndicator;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public abstract class IntroDialogContainerBinding extends ViewDataBinding {
  /**
   * These three fields carry no nullability annotation.
   */
  public final ViewPager pager;
  public final CircleIndicator indicator;
  /**
   * Holds a binding object rather than a view, so its views are reached through it.
   */
  public final IntroDialogTncTextBinding presenter;

  /**
   * Stores the pager, the indicator and the nested binding passed in by the subclass.
   */
  protected IntroDialogContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, CircleIndicator indicator, IntroDialogTncTextBinding presenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.indicator = indicator;
    this.presenter = presenter;
  }

  @NonNull
  public static IntroDialogContainerBinding bind(@NonNull View view) {
    // Fetches the default component without using it and binds with null.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static IntroDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static IntroDialogContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding the library finds for the view under intro_dialog_container.
    return (IntroDialogContainerBinding)bind(bindingComponent, view, R.layout.intro_dialog_container);
  }

  @Deprecated
  @NonNull
  public static IntroDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Attaches the new hierarchy to root only when attachToRoot is true.
    return (IntroDialogContainerBinding)inflateInternal(inflater, R.layout.intro_dialog_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IntroDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates detached, with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static IntroDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (IntroDialogContainerBinding)inflateInternal(inflater, R.layout.intro_dialog_container, null, false, bindingComponent);
  }


}
