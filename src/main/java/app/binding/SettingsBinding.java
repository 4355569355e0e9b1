/*
 * Gives typed handles to every view of activity_settings. These are a toolbar, a container, five
 * included option rows, four chevrons, four switches, two buttons, four labels and a version text.
 * The toolbar and the option rows are included layouts that come back as their own bindings, so
 * their inner views are reached through those bindings. No bindable variables are declared.
 * Instances come from the static inflate and bind methods, all tied to the activity_settings
 * layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  /**
   * accountOptions and option2 to option5 share one included layout type, and each field wraps its
   * own copy of that layout.
   */
  @NonNull
  public final WidgetOptionsViewBinding accountOptions;

  @NonNull
  public final ImageView chevron1;

  @NonNull
  public final ImageView chevron2;

  @NonNull
  public final ImageView chevron3;

  @NonNull
  public final ImageView chevron4;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetOptionsViewBinding option2;

  @NonNull
  public final WidgetOptionsViewBinding option3;

  /**
   * The toolbar is an included layout held as its own binding.
   */
  @NonNull
  public final WidgetToolbarBinding toolbar;

  /**
   * android.widget.Switch, the platform switch, not a Material or AppCompat one.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final Button button1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final Button button2;

  @NonNull
  public final WidgetOptionsViewBinding option4;

  @NonNull
  public final TextView label2;

  /**
   * An AppCompatTextView, unlike the four labels, which are plain TextView.
   */
  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final WidgetOptionsViewBinding option5;

  /**
   * Takes twenty-two views in a fixed order. Switch, TextView, ImageView and the option binding
   * type each repeat, so passing two of them in swapped order would still compile.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetOptionsViewBinding accountOptions, ImageView chevron1, ImageView chevron2,
      ImageView chevron3, ImageView chevron4, LinearLayout container,
      WidgetOptionsViewBinding option2, WidgetOptionsViewBinding option3,
      WidgetToolbarBinding toolbar, Switch switch1, TextView label1, Button button1,
      Switch switch2, Switch switch3, Switch switch4, Button button2,
      WidgetOptionsViewBinding option4, TextView label2, AppCompatTextView versionText,
      TextView label3, TextView label4, WidgetOptionsViewBinding option5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountOptions = accountOptions;
    this.chevron1 = chevron1;
    this.chevron2 = chevron2;
    this.chevron3 = chevron3;
    this.chevron4 = chevron4;
    this.container = container;
    this.option2 = option2;
    this.option3 = option3;
    this.toolbar = toolbar;
    this.switch1 = switch1;
    this.label1 = label1;
    this.button1 = button1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.button2 = button2;
    this.option4 = option4;
    this.label2 = label2;
    this.versionText = versionText;
    this.label3 = label3;
    this.label4 = label4;
    this.option5 = option5;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_settings, null, false, component);
  }

  public static SettingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of activity_settings.
    return (SettingsBinding)bind(component, view, my.lorlelin.app.R.layout.activity_settings);
  }
}
