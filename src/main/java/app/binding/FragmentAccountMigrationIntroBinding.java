/*
 * Gives typed access to the views of fragment_account_migration_intro, including three nested
 * bindings for included sub-layouts, and supplies static bind and inflate factories for that
 * layout. The convenience overloads add DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads. Those hand R.layout.fragment_account_migration_intro to the
 * ViewDataBinding helpers and cast the result. Because the class is abstract with a protected
 * constructor, callers obtain it only through those factories, and every field is fixed once
 * construction ends.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

/**
 * Suppresses warnings from the calls to this class's own deprecated overloads and from the
 * downcasts of the helper results.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentAccountMigrationIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  // migrationHeader, migrationBody and migrationFooter share one binding type but are separate
  // objects, one for each include. The views of each include are therefore reached through its own
  // field, not through the views of this binding.
  @NonNull
  public final AccountMigrationIntroBinding2 migrationHeader;

  @NonNull
  public final AccountMigrationIntroBinding2 migrationBody;

  @NonNull
  public final AccountMigrationIntroBinding2 migrationFooter;

  // Plain views such as this one belong directly to the outer layout, unlike the three nested
  // bindings above.
  @NonNull
  public final ImageView illustration;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descriptionText;

  // Takes the nested bindings already built for the includes along with the plain views, and does
  // nothing but assign them.
  protected FragmentAccountMigrationIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, AccountMigrationIntroBinding2 migrationHeader,
      AccountMigrationIntroBinding2 migrationBody, AccountMigrationIntroBinding2 migrationFooter,
      ImageView illustration, MaterialTextView titleText, MaterialButton continueButton,
      NestedScrollView scrollView, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.migrationHeader = migrationHeader;
    this.migrationBody = migrationBody;
    this.migrationFooter = migrationFooter;
    this.illustration = illustration;
    this.titleText = titleText;
    this.continueButton = continueButton;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static FragmentAccountMigrationIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountMigrationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent at once. With false, parent
    // only supplies layout parameters, which is the usual choice when a fragment returns the root
    // itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountMigrationIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountMigrationIntroBinding)bind(component, view, R.layout.fragment_account_migration_intro);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountMigrationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast depends on the library resolving this layout id to this class's implementation.
    return (FragmentAccountMigrationIntroBinding)inflateInternal(inflater, R.layout.fragment_account_migration_intro, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAccountMigrationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountMigrationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so layout_ attributes on the root are not applied until the
    // view is later added to a container.
    return (FragmentAccountMigrationIntroBinding)inflateInternal(inflater, R.layout.fragment_account_migration_intro, null, false, component);
  }
}
