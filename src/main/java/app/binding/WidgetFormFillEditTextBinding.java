/*
 * Holds final references to the views of the widget_form_fill_edit_text layout: labels, a text
 * input with its layout, a PIN entry view, a spinner, an options list, icons, and ConstraintLayout
 * groups and barriers. It declares no binding variables, so it only exposes these views to
 * callers. The constructor stores each argument unchanged in the field of the same name, and the
 * static inflate and bind overloads forward with a null component to
 * ViewDataBinding.inflateInternal or bind using R.layout.widget_form_fill_edit_text, casting the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.SelectionFixedSpinner;

import my.lorlelin.app.R;

public abstract class WidgetFormFillEditTextBinding extends ViewDataBinding {
  public final MaterialTextView titleLabel;

  public final MaterialTextView subtitleLabel;

  public final LinearLayout fieldContainer;

  public final RecyclerView optionsRecycler;

  public final TextView hintText;

  public final View divider;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final View separator;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so changing groupOptions affects several views at once without touching each field.
   */
  public final Group groupOptions;

  public final MaterialTextView errorLabel;

  /**
   * A Barrier takes its position from the furthest edge of the views it references, so views
   * constrained to it shift when any referenced label grows.
   */
  public final Barrier labelBarrier;

  public final ConstraintLayout inputRoot;

  public final MaterialTextView counterLabel;

  public final ConstraintLayout spinnerRoot;

  /**
   * Typed as SelectionFixedSpinner, so callers can use that class's methods without a cast.
   */
  public final SelectionFixedSpinner additionalSpinner;

  public final TextInputEditText editText;

  public final TextInputLayout textInputLayout;

  public final MaterialTextView helperLabel;

  public final PinView pinView;

  public final TextView prefixText;

  public final MaterialTextView suffixLabel;

  public final TextView countText;

  public final ImageView clearIcon;

  public final TextView unitText;

  public final ConstraintLayout actionRoot;

  public final FrameLayout iconFrame;

  public final ImageView trailingIcon;

  public final View underline;

  /**
   * Like groupOptions, this Group changes the visibility of all its referenced views together.
   */
  public final Group secondaryGroup;

  public final Barrier secondaryBarrier;

  /**
   * Views must be passed in exactly this order; swapping two of the same type, such as two
   * MaterialTextViews, would still compile but wire the wrong fields.
   */
  protected WidgetFormFillEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleLabel, MaterialTextView subtitleLabel,
      LinearLayout fieldContainer, RecyclerView optionsRecycler, TextView hintText, View divider,
      ImageView startIcon, ImageView endIcon, View separator, Group groupOptions,
      MaterialTextView errorLabel, Barrier labelBarrier, ConstraintLayout inputRoot,
      MaterialTextView counterLabel, ConstraintLayout spinnerRoot,
      SelectionFixedSpinner additionalSpinner, TextInputEditText editText,
      TextInputLayout textInputLayout, MaterialTextView helperLabel, PinView pinView,
      TextView prefixText, MaterialTextView suffixLabel, TextView countText, ImageView clearIcon,
      TextView unitText, ConstraintLayout actionRoot, FrameLayout iconFrame,
      ImageView trailingIcon, View underline, Group secondaryGroup, Barrier secondaryBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.fieldContainer = fieldContainer;
    this.optionsRecycler = optionsRecycler;
    this.hintText = hintText;
    this.divider = divider;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.separator = separator;
    this.groupOptions = groupOptions;
    this.errorLabel = errorLabel;
    this.labelBarrier = labelBarrier;
    this.inputRoot = inputRoot;
    this.counterLabel = counterLabel;
    this.spinnerRoot = spinnerRoot;
    this.additionalSpinner = additionalSpinner;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
    this.helperLabel = helperLabel;
    this.pinView = pinView;
    this.prefixText = prefixText;
    this.suffixLabel = suffixLabel;
    this.countText = countText;
    this.clearIcon = clearIcon;
    this.unitText = unitText;
    this.actionRoot = actionRoot;
    this.iconFrame = iconFrame;
    this.trailingIcon = trailingIcon;
    this.underline = underline;
    this.secondaryGroup = secondaryGroup;
    this.secondaryBarrier = secondaryBarrier;
  }

  /**
   * If attachToRoot is true the inflated view is added to root; a non-null root also supplies the
   * layout parameters for the layout's top view.
   */
  public static WidgetFormFillEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes a null root, so the layout's top view gets no parent-based layout parameters until it
   * is added to a parent.
   */
  public static WidgetFormFillEditTextBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static WidgetFormFillEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WidgetFormFillEditTextBinding>inflateInternal(inflater, R.layout.widget_form_fill_edit_text, root, attachToRoot, component);
  }

  @Deprecated
  public static WidgetFormFillEditTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WidgetFormFillEditTextBinding>inflateInternal(inflater, R.layout.widget_form_fill_edit_text, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from widget_form_fill_edit_text, since the
   * binding is looked up by that layout id.
   */
  public static WidgetFormFillEditTextBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WidgetFormFillEditTextBinding bind(View view,
      Object component) {
    return (WidgetFormFillEditTextBinding)bind(component, view, R.layout.widget_form_fill_edit_text);
  }
}
