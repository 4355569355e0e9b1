/*
 * Wraps the item_bullet_validation layout in a typed holder with one image view and one text view.
 * Each static bind overload ends in ViewDataBinding.bind with this layout id, and each inflate
 * overload ends in inflateInternal with the same id. The result is then cast to this class. The
 * overloads that take no component call DataBindingUtil.getDefaultComponent first and then forward
 * null. The constructor only stores the views it is handed, so the subclass that calls it decides
 * which view fills which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class BulletValidationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  /**
   * The binding component, root view and _localFieldCount go to ViewDataBinding unchanged, and
   * then both views are stored exactly as given.
   */
  protected BulletValidationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  /**
   * Runs the default-component lookup without keeping its result, then binds with a null component
   * through the two-argument overload.
   */
  public static BulletValidationItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static BulletValidationItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static BulletValidationItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static BulletValidationItemBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast throws ClassCastException if the base bind hands back a binding of some other class
    // for this view.
    return (BulletValidationItemBinding)bind(bindingComponent, view, R.layout.item_bullet_validation);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static BulletValidationItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the new view is added to root, which must then be non-null. With
    // false, root only supplies layout parameters.
    return (BulletValidationItemBinding)inflateInternal(inflater, R.layout.item_bullet_validation, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static BulletValidationItemBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With root null and attachToRoot false the new view has no parent, so the caller must place
    // getRoot() into a container.
    return (BulletValidationItemBinding)inflateInternal(inflater, R.layout.item_bullet_validation, null, false, bindingComponent);
  }
}
