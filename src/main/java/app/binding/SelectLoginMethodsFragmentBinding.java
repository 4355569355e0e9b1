/*
 * Holds typed references to the select-login-methods layout: a card, a title, a RecyclerView, a
 * toolbar and a footer text. It has no bindable variables, so the list's adapter and any text come
 * from the caller. It is created by binding an existing fragment_select_login_methods root or by
 * inflating that layout through ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class SelectLoginMethodsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * No adapter is set in this class; the caller attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A MaterialToolbar held directly, not an included toolbar binding.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Parameter order matches the field order, and each view is stored as given.
   */
  protected SelectLoginMethodsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, MaterialTextView titleText,
      RecyclerView recyclerView, MaterialToolbar toolbar, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @NonNull
  public static SelectLoginMethodsFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root and attachToRoot pass through unchanged, with a null component.
   */
  @NonNull
  public static SelectLoginMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectLoginMethodsFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SelectLoginMethodsFragmentBinding)bind(bindingComponent, view, R.layout.fragment_select_login_methods);
  }

  /**
   * Inflates the layout id through inflateInternal and casts; the cast assumes the binding made
   * for that id is of this type.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectLoginMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SelectLoginMethodsFragmentBinding)inflateInternal(inflater, R.layout.fragment_select_login_methods, root, attachToRoot, bindingComponent);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static SelectLoginMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectLoginMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SelectLoginMethodsFragmentBinding)inflateInternal(inflater, R.layout.fragment_select_login_methods, null, false, bindingComponent);
  }
}
