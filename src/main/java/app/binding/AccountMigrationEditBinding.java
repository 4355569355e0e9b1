/*
 * Maps the views of the account migration edit layout to typed final fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * public overloads without a component argument forward a null component to the deprecated
 * overloads. Those overloads hand the fixed layout resource to the ViewDataBinding helpers and
 * cast the result to this type. The five form fields are nested bindings of an included widget
 * layout, so their inner views are reached through each field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class AccountMigrationEditBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final WidgetFormFillEditTextBinding firstField;

  public final WidgetFormFillEditTextBinding secondField;

  public final WidgetFormFillEditTextBinding thirdField;

  public final WidgetFormFillEditTextBinding fourthField;

  public final WidgetFormFillEditTextBinding fifthField;

  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * Called only by a subclass; _localFieldCount tells ViewDataBinding how many observable fields
   * to track, and each view argument is stored unchanged in its final field.
   */
  protected AccountMigrationEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton saveButton, WidgetFormFillEditTextBinding firstField,
      WidgetFormFillEditTextBinding secondField, WidgetFormFillEditTextBinding thirdField,
      WidgetFormFillEditTextBinding fourthField, WidgetFormFillEditTextBinding fifthField,
      NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.fifthField = fifthField;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public static AccountMigrationEditBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * When attachToRoot is true the new view is added to root; when false, root only lends its
   * layout parameters, and the binding is returned in both cases.
   */
  public static AccountMigrationEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static AccountMigrationEditBinding bind(View view, Object bindingComponent) {
    return (AccountMigrationEditBinding)bind(bindingComponent, view, R.layout.fragment_account_migration_edit);
  }

  @Deprecated
  public static AccountMigrationEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (AccountMigrationEditBinding)inflateInternal(inflater, R.layout.fragment_account_migration_edit, root, attachToRoot, bindingComponent);
  }

  public static AccountMigrationEditBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static AccountMigrationEditBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (AccountMigrationEditBinding)inflateInternal(inflater, R.layout.fragment_account_migration_edit, null, false, bindingComponent);
  }
}
