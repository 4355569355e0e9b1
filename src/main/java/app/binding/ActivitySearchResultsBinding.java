/*
 * Gives typed access to the views of activity_search_results: a header icon, two divider views, a
 * TabLayout, an empty-state text and a ViewPager2. It carries no bindable variables, so its only
 * role is view lookup. The static bind and inflate overloads route through ViewDataBinding with a
 * null component and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchResultsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView headerIcon;
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * The views are received already resolved and stored once in final fields.
   */
  protected ActivitySearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, View topDivider, View bottomDivider, TabLayout tabLayout,
      TextView emptyText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root may be null; with attachToRoot true the inflated view is added to root, and with false
   * root only shapes the layout parameters.
   */
  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This binds an existing view tree inflated from activity_search_results; the layout id picks
   * which binding is produced, and the cast relies on it being this type.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchResultsBinding)bind(component, view, my.lorlelin.app.R.layout.activity_search_results);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySearchResultsBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.activity_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This inflates with no parent and no attachment, which is the path the single-argument inflate
   * takes.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySearchResultsBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.activity_search_results, null, false, component);
  }
}
