/*
 * Abstract holder for the views of the activity_help layout. Every static inflate and bind entry
 * point ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads that
 * take no component fetch DataBindingUtil's default component and pass it to the deprecated ones
 * that do. The concrete subclass supplies the mapped views through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import my.lorlelin.app.R;

/**
 * Holds the views of activity_help: the toolbar, three help entries (included container_widget_help layouts) and the version text.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView helpTips;

  @NonNull
  public final ImageView imageView;

  /**
   * This is an included layout's binding, not a view, so reach the toolbar's views through its own
   * fields.
   */
  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final TextView versionText;

  /**
   * Like btnFaq and btnClose, this is a container_widget_help binding, so all three share one
   * type.
   */
  @NonNull
  public final ContainerWidgetHelpBinding btnContact;

  @NonNull
  public final ContainerWidgetHelpBinding btnFaq;

  @NonNull
  public final ContainerWidgetHelpBinding btnClose;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and ActivityHelpBindingImpl passes 4, one
   * for each included binding it observes.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView helpTips, ImageView imageView, WidgetToolbarBinding toolbar, TextView versionText, ContainerWidgetHelpBinding btnContact, ContainerWidgetHelpBinding btnFaq, ContainerWidgetHelpBinding btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpTips = helpTips;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.btnContact = btnContact;
    this.btnFaq = btnFaq;
    this.btnClose = btnClose;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityHelpBinding without a cast.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root gets no parent layout params and is never attached.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_help hierarchy.
    return (ActivityHelpBinding) bind(component, view, R.layout.activity_help);
  }
}
