/*
 * Binds the select-friend activity layout as final fields: two RecyclerViews, a search field, a
 * PucEmptyErrorView, an included toolbar binding and several text and layout views. Static
 * factories inflate that layout or bind an existing view. The short overloads pass a null
 * component to deprecated ones, which give the layout resource to the ViewDataBinding helpers and
 * cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class SelectFriendBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView friendsList;

  public final LinearLayout container;

  public final PucEmptyErrorView emptyErrorView;

  public final RecyclerView selectedList;

  public final TextView titleView;

  public final MaterialEditText searchField;

  /**
   * Nested binding of the included toolbar layout; the toolbar's own views are reached through it.
   */
  public final ToolbarBinding includedBar;

  public final View divider;

  public final ConstraintLayout contentLayout;

  public final TextView countView;

  public final TextView hintView;

  public final TextView actionView;

  /**
   * Thirteen views are passed in the same order as the fields are declared and stored unchanged;
   * _localFieldCount goes to ViewDataBinding for observed-field tracking.
   */
  protected SelectFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView friendsList, LinearLayout container,
      PucEmptyErrorView emptyErrorView, RecyclerView selectedList, TextView titleView,
      MaterialEditText searchField, ToolbarBinding includedBar, View divider,
      ConstraintLayout contentLayout, TextView countView, TextView hintView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.friendsList = friendsList;
    this.container = container;
    this.emptyErrorView = emptyErrorView;
    this.selectedList = selectedList;
    this.titleView = titleView;
    this.searchField = searchField;
    this.includedBar = includedBar;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.countView = countView;
    this.hintView = hintView;
    this.actionView = actionView;
  }

  public static SelectFriendBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller attaches the
   * view; when true, the inflated view is added to root.
   */
  public static SelectFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SelectFriendBinding bind(View view, Object bindingComponent) {
    return (SelectFriendBinding)bind(bindingComponent, view, R.layout.activity_select_friend);
  }

  @Deprecated
  public static SelectFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (SelectFriendBinding)inflateInternal(inflater, R.layout.activity_select_friend, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent at all, the layout's root element gets no container layout parameters.
   */
  public static SelectFriendBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static SelectFriendBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (SelectFriendBinding)inflateInternal(inflater, R.layout.activity_select_friend, null, false, bindingComponent);
  }
}
