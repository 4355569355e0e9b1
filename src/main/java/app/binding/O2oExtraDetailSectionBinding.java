/*
 * Abstract binding for section_o2o_extra_detail that exposes a LinearLayout container, a
 * RecyclerView and a title TextView, with no bound variables. All bind and inflate overloads
 * resolve to the ViewDataBinding helpers for that layout and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public abstract class O2oExtraDetailSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout extraDetailContainer;
  @NonNull
  public final RecyclerView extraDetailList;
  @NonNull
  public final TextView extraDetailTitle;

  /**
   * The subclass supplies the three views it has already looked up, and they are stored unchanged.
   */
  protected O2oExtraDetailSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout extraDetailContainer, RecyclerView extraDetailList,
      TextView extraDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraDetailContainer = extraDetailContainer;
    this.extraDetailList = extraDetailList;
    this.extraDetailTitle = extraDetailTitle;
  }

  @NonNull
  public static O2oExtraDetailSectionBinding bind(@NonNull View view) {
    // The default component is fetched and dropped, so null is what reaches the overload below.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static O2oExtraDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static O2oExtraDetailSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds the view against section_o2o_extra_detail and casts the result.
    return (O2oExtraDetailSectionBinding)bind(bindingComponent, view, R.layout.section_o2o_extra_detail);
  }

  @Deprecated
  @NonNull
  public static O2oExtraDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root is used only for the layout params of the inflated root.
    return (O2oExtraDetailSectionBinding)inflateInternal(inflater, R.layout.section_o2o_extra_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static O2oExtraDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Shortcut for inflating without a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static O2oExtraDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the returned root view gets no layout params from a container.
    return (O2oExtraDetailSectionBinding)inflateInternal(inflater, R.layout.section_o2o_extra_detail, null, false, bindingComponent);
  }


}
