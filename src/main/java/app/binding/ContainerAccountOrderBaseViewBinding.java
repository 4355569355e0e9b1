/*
 * Gives typed access to the views of container_account_order_base_view: two lists, one vertical
 * and one horizontal, a shimmer loading layout, empty, header and footer views, dividers, and
 * title and "more" texts. It also holds three binding variables: a mall widget listener, a
 * MallWidgetBean model and a position. Getters here read them, while their setters are abstract
 * and left to the concrete binding. Every bind and inflate path ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class ContainerAccountOrderBaseViewBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final View emptyView;
    public final View footerView;
    public final View headerView;
    public final RecyclerView horizontalRecyclerView;
    public final ShimmerFrameLayout loadingLayout;
    public final TextView moreText;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View topDivider;
    /**
     * Binding variables shared by the abstract getters and the subclass's setters. Until a setter
     * runs, listener and model are null and position is 0 by Java defaults.
     */
    protected MallWidgetCallbacks.MallWidgetListener listener;
    protected MallWidgetBean model;
    protected int position;

    /**
     * Only the layout views are passed in here; listener, model and position are never set by the
     * constructor.
     */
    protected ContainerAccountOrderBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerView horizontalRecyclerView, ShimmerFrameLayout loadingLayout, View bottomDivider, View emptyView, View footerView, View headerView, View topDivider, TextView moreText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.loadingLayout = loadingLayout;
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.topDivider = topDivider;
        this.moreText = moreText;
        this.titleText = titleText;
    }

    /**
     * Binds an existing view from this layout, passing a null binding component on.
     */
    public static ContainerAccountOrderBaseViewBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ContainerAccountOrderBaseViewBinding bind(View view, Object component) {
        return (ContainerAccountOrderBaseViewBinding) ViewDataBinding.bind(component, view, R.layout.container_account_order_base_view);
    }

    /**
     * Inflates without a parent or attachment, through the two-argument overload.
     */
    public static ContainerAccountOrderBaseViewBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Uses viewGroup for layout params and attaches the root only when attachToParent is true.
     */
    public static ContainerAccountOrderBaseViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ContainerAccountOrderBaseViewBinding inflate(LayoutInflater inflater, Object component) {
        return (ContainerAccountOrderBaseViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.container_account_order_base_view, null, false, component);
    }

    @Deprecated
    public static ContainerAccountOrderBaseViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ContainerAccountOrderBaseViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.container_account_order_base_view, viewGroup, attachToParent, component);
    }

    /**
     * Returns whatever setListener last stored, or null if it has never been called.
     */
    public MallWidgetCallbacks.MallWidgetListener getListener() {
        return this.listener;
    }

    public MallWidgetBean getModel() {
        return this.model;
    }

    /**
     * Stays 0 until setPosition is called, so 0 does not by itself show that a position was given.
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * The three setters are implemented by the layout's concrete binding. Whatever they do beyond
     * storing the value is defined there, not here.
     */
    public abstract void setListener(MallWidgetCallbacks.MallWidgetListener mallWidgetListener);

    public abstract void setModel(MallWidgetBean mallWidgetBean);

    public abstract void setPosition(int i);
}
