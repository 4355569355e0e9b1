/*
 * Holds the left, center and right LinearLayouts of a web view header popup and offers static
 * helpers that inflate or bind the header layout through ViewDataBinding. The non-deprecated
 * overloads pass a null component to the deprecated ones. Those call the library with the layout
 * id and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class MallWebviewHeaderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  protected MallWebviewHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout leftLayout, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout rightLayout) {
    // The views are stored as passed. All three share one type, so a subclass must supply them as
    // left, center, right, because a swap would compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static MallWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and then discarded, and null is what gets passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static MallWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards the parent and attach choice unchanged, along with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MallWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the library builds a binding that is not of this type
    // for the header layout.
    return (MallWebviewHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_mall_webview_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MallWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root stands alone.
    return (MallWebviewHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_mall_webview_header, null, false, component);
  }

  @NonNull
  public static MallWebviewHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method is deprecated.
   **/
  @NonNull
  @Deprecated
  public static MallWebviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that was already inflated from the header layout. The layout id selects the
    // binding to create.
    return (MallWebviewHeaderBinding) ViewDataBinding.bind(component, view, R.layout.popup_mall_webview_header);
  }
}
