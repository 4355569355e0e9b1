/*
 * Binds R.layout.container_generic_header and carries two bindable values: a MallWidgetBean model
 * and an int position. A concrete subclass implements both setters, which store into mModel and
 * mPosition. The getters return those fields unchanged. The header layout, title, items
 * RecyclerView and ShimmerFrameLayout come in through the constructor. Creation uses
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public abstract class GenericHeaderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @Bindable
  protected MallWidgetBean mModel;

  @Bindable
  protected int mPosition;

  protected GenericHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, TextView titleText, RecyclerView itemsRecycler,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.itemsRecycler = itemsRecycler;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Implemented by the concrete subclass; setting a new model is what lets bound views change,
   * since the field alone is not observed.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  public abstract void setPosition(int position);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static GenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Null root with attachToRoot false gives a detached header whose root the caller adds, for
    // example inside a list item.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GenericHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static GenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_generic_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_generic_header, null, false, component);
  }

  public static GenericHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GenericHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (GenericHeaderBinding)ViewDataBinding.bind(component, view, R.layout.container_generic_header);
  }
}
