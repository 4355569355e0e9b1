/*
 * Gives typed access to sixteen views of R.layout.fragment_mall, among them a MotionLayout, a
 * TabLayout paired with a ViewPager2, a SwipeRefreshLayout and an items RecyclerView. No bindable
 * variable is declared, so the host code attaches adapters, tab mediators and listeners to these
 * fields. The inflate overloads without a component call the deprecated ones with null, which
 * reach ViewDataBinding.inflateInternal. The bind overloads reach ViewDataBinding.bind, all with
 * the fragment_mall id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.lorlelin.app.R;

public abstract class MallBinding extends ViewDataBinding {

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemsRecycler;

  protected MallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout motionLayout, TabLayout tabLayout, LinearLayout headerLayout,
      ViewPager2 viewPager, LinearLayout bannerLayout, LinearLayout categoryLayout,
      ImageView logoImage, ImageView searchIcon, TextView titleText, ImageButton menuButton,
      RelativeLayout toolbarLayout, SwipeRefreshLayout refreshLayout,
      ConstraintLayout contentLayout, View divider, TextView emptyText,
      RecyclerView itemsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
    this.tabLayout = tabLayout;
    this.headerLayout = headerLayout;
    this.viewPager = viewPager;
    this.bannerLayout = bannerLayout;
    this.categoryLayout = categoryLayout;
    this.logoImage = logoImage;
    this.searchIcon = searchIcon;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.toolbarLayout = toolbarLayout;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emptyText = emptyText;
    this.itemsRecycler = itemsRecycler;
  }

  @NonNull
  public static MallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MallBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static MallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
  }

  public static MallBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MallBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding on an existing fragment_mall root; the cast expects exactly this layout.
    return (MallBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mall);
  }
}
