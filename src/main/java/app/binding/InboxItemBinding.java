/*
 * Abstract binding for the inbox list item layout. It holds the item's views as public final
 * fields and an InboxItem model that subclasses apply through setVModel. Every static factory ends
 * in ViewDataBinding.bind or inflateInternal with the same layout id, so the data binding mapper
 * for that layout picks the concrete class. The shorter forms pass a null binding component to the
 * deprecated overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.inbox.InboxItem;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

public abstract class InboxItemBinding extends ViewDataBinding {
  /**
   * The last model stored by a subclass's setVModel; null until one is set.
   */
  protected InboxItem vModel;

  public final ImageView icon;

  public final PucGradientCircleImageView avatar;

  public final LinearLayout container;

  public final ImageView actionIcon;

  public final TextView titleText;

  public final TextView dateText;

  public final View divider;

  public final View separator;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already resolved from the layout.
   */
  protected InboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, PucGradientCircleImageView avatar, LinearLayout container,
      ImageView actionIcon, TextView titleText, TextView dateText, View divider, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.container = container;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.dateText = dateText;
    this.divider = divider;
    this.separator = separator;
  }

  /**
   * Binds an already-inflated view. The view must be the root of the inbox item layout, or the
   * cast in the overload below fails.
   */
  public static InboxItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static InboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public abstract void setVModel(InboxItem vModel);

  public InboxItem getVModel() {
    return vModel;
  }

  @Deprecated
  public static InboxItemBinding bind(View view, Object bindingComponent) {
    // The cast assumes the mapper returns a subtype of this class for recyclerview_inbox_item.
    return (InboxItemBinding)ViewDataBinding.bind(bindingComponent, view, my.lorlelin.app.R.layout.recyclerview_inbox_item);
  }

  @Deprecated
  public static InboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // Inflates the item layout into parent when attachToParent is true. Otherwise parent only
    // supplies layout params, and the result is bound either way.
    return inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_inbox_item, parent, attachToParent, bindingComponent);
  }

  public static InboxItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static InboxItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attach set to false gives a detached view whose root layout params from
    // the XML are not applied.
    return inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_inbox_item, null, false, bindingComponent);
  }
}
