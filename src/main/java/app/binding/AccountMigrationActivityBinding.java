/*
 * Gives typed access to the single FrameLayout of R.layout.activity_account_migration. The binding
 * is made either from an already inflated view or by inflating the layout. The factories without a
 * component pass null to the deprecated overloads, which hand this layout id to ViewDataBinding's
 * bind or inflateInternal and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class AccountMigrationActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Only a subclass can call this. It forwards the component, root view and count of observed
   * local fields to ViewDataBinding before storing the container.
   */
  protected AccountMigrationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static AccountMigrationActivityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Follows LayoutInflater rules: with a null root and attachToRoot false the layout comes back
   * unattached, and with a non-null root and true it is added to that parent.
   */
  @NonNull
  public static AccountMigrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountMigrationActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AccountMigrationActivityBinding)bind(bindingComponent, view, R.layout.activity_account_migration);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountMigrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (AccountMigrationActivityBinding)inflateInternal(inflater, R.layout.activity_account_migration, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as inflating with a null parent, so the root view is not attached and no parent layout
   * params are applied to it.
   */
  @NonNull
  public static AccountMigrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountMigrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AccountMigrationActivityBinding)inflateInternal(inflater, R.layout.activity_account_migration, null, false, bindingComponent);
  }
}
