/*
 * Abstract binding for item_generic_header with a single TextView and no bound variables, so
 * callers write the title text directly. The public bind and inflate methods pass a null component
 * to the deprecated overloads, which call the library helpers with R.layout.item_generic_header.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public abstract class GenericHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Keeps the title view supplied by the concrete subclass.
   */
  protected GenericHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static GenericHeaderItemBinding bind(@NonNull View view) {
    // The default component is fetched but unused, and the null component reaches the overload
    // below.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static GenericHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static GenericHeaderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for the view against item_generic_header and casts it.
    return (GenericHeaderItemBinding)bind(bindingComponent, view, R.layout.item_generic_header);
  }

  @Deprecated
  @NonNull
  public static GenericHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated view is added to root only when attachToRoot is true.
    return (GenericHeaderItemBinding)inflateInternal(inflater, R.layout.item_generic_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GenericHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static GenericHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (GenericHeaderItemBinding)inflateInternal(inflater, R.layout.item_generic_header, null, false, bindingComponent);
  }


}
