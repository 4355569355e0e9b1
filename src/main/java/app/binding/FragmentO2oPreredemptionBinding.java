/*
 * Gives typed access to the views of fragment_o2o_preredemption, including two RecyclerView lists,
 * a refresh container, a retry button, and an included toolbar exposed as its own nested binding.
 * The static inflate and bind methods follow one path: the overloads without a component call
 * DataBindingUtil.getDefaultComponent, ignore its return value, and forward null to the deprecated
 * overloads. Those overloads pass R.layout.fragment_o2o_preredemption to ViewDataBinding. All
 * fields are final and filled once by the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

public abstract class FragmentO2oPreredemptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * includedView is a nested WidgetToolbarBinding, not a view, so the included toolbar's own views
   * are read through that binding's fields.
   */
  @NonNull
  public final WidgetToolbarBinding includedView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  protected FragmentO2oPreredemptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView recyclerView, Button retryButton,
      SwipeRefreshLayout refreshLayout, NestedScrollView scrollView, ImageView imageView,
      TextView textView, WidgetToolbarBinding includedView,
      RecyclerView secondRecyclerView) {
    // The super call must precede the field assignments; it hands the component, root and
    // observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.textView = textView;
    this.includedView = includedView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @NonNull
  public static FragmentO2oPreredemptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentO2oPreredemptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root. It honours attachToRoot: with false, root
    // only supplies layout params.
    return ViewDataBinding.<FragmentO2oPreredemptionBinding>inflateInternal(inflater, R.layout.fragment_o2o_preredemption, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentO2oPreredemptionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentO2oPreredemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root view is detached and
    // inflated without parent layout params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentO2oPreredemptionBinding>inflateInternal(inflater, R.layout.fragment_o2o_preredemption, null, false, component);
  }

  @NonNull
  public static FragmentO2oPreredemptionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentO2oPreredemptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view comes from fragment_o2o_preredemption.
    return (FragmentO2oPreredemptionBinding)bind(component, view, R.layout.fragment_o2o_preredemption);
  }
}
