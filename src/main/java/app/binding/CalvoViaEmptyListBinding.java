/*
 * Wraps the icon, title and message views of R.layout.dmc_go_empty_list_container and declares no
 * bindable variable. CalvoViaTicketsHistoryBinding holds one of these as a nested field. It can
 * also be inflated on its own or bound to an existing root through the static factories, which all
 * pass that layout id to ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class CalvoViaEmptyListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  protected CalvoViaEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, MaterialTextView titleText, MaterialTextView messageText) {
    // The base constructor receives the root and field count before the three view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static CalvoViaEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing null as component with a root and attachToRoot lets the caller decide whether the
    // empty-list view is added to root at once.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CalvoViaEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CalvoViaEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false still gives the inflated view layout parameters suited to
    // that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dmc_go_empty_list_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalvoViaEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dmc_go_empty_list_container, null, false, component);
  }

  public static CalvoViaEmptyListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Reuses an already inflated dmc_go_empty_list_container root, for example one found inside
    // another layout, without inflating again.
    return bind(view, null);
  }

  @Deprecated
  public static CalvoViaEmptyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalvoViaEmptyListBinding)ViewDataBinding.bind(component, view, R.layout.dmc_go_empty_list_container);
  }
}
