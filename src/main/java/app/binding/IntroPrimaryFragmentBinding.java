/*
 * Wraps the fragment_intro_primary layout in a holder for a MaterialTextView title and two
 * MaterialButtons. Each bind path ends in ViewDataBinding.bind with this layout id, each inflate
 * path ends in inflateInternal with it, and the result is cast to this class. Overloads without a
 * component call DataBindingUtil.getDefaultComponent and then pass null. The constructor only
 * forwards the base arguments and stores the three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class IntroPrimaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * primaryButton and secondaryButton share a type, so their order in the subclass's call alone
   * decides which field holds which button.
   */
  protected IntroPrimaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialButton primaryButton, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Calls getDefaultComponent, ignores what it returns, and binds with null as the component.
   */
  public static IntroPrimaryFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static IntroPrimaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Forwards to the four-argument inflate with a null component, keeping root and attachToRoot as
   * given.
   */
  public static IntroPrimaryFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static IntroPrimaryFragmentBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast throws ClassCastException when the returned binding is of another class.
    return (IntroPrimaryFragmentBinding)bind(bindingComponent, view, R.layout.fragment_intro_primary);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static IntroPrimaryFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, root must be non-null and receives the view. With false, root only
    // supplies layout parameters.
    return (IntroPrimaryFragmentBinding)inflateInternal(inflater, R.layout.fragment_intro_primary, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static IntroPrimaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Same as passing root null and attachToRoot false, so the inflated view stays without a
    // parent.
    return (IntroPrimaryFragmentBinding)inflateInternal(inflater, R.layout.fragment_intro_primary, null, false, bindingComponent);
  }
}
