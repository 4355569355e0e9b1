/*
 * Gives typed access to the views of the container_redemption layout: an UltraViewPager banner, an
 * action button, an icon, a title, a content layout and a shimmer placeholder. It also holds the
 * mall widget listener, MallWidgetBean model and position variables, which the getters read and
 * the concrete binding's abstract setters write. Every bind and inflate entry point ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.container_redemption and is cast to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.tmall.ultraviewpager.UltraViewPager;

import my.lorlelin.app.R;

public abstract class ContainerRedemptionBinding extends ViewDataBinding {
    /**
     * Banner pager from the com.tmall.ultraviewpager library.
     */
    public final UltraViewPager bannerPager;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;
    /**
     * Binding variables. They default to null, null and 0 until the subclass's setters assign
     * them.
     */
    protected MallWidgetCallbacks.MallWidgetListener listener;
    protected MallWidgetBean model;
    protected int position;

    /**
     * Receives only the six layout views. The three variables are left for the setters.
     */
    protected ContainerRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, LinearLayout contentLayout, ImageView iconImage, ShimmerFrameLayout shimmerLayout, TextView titleText, UltraViewPager bannerPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.bannerPager = bannerPager;
    }

    /**
     * For a view already inflated from container_redemption; a null component is passed to the
     * deprecated overload.
     */
    public static ContainerRedemptionBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ContainerRedemptionBinding bind(View view, Object component) {
        return (ContainerRedemptionBinding) ViewDataBinding.bind(component, view, R.layout.container_redemption);
    }

    /**
     * Inflates detached, with no parent and no attachment, so the caller places getRoot() itself.
     */
    public static ContainerRedemptionBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The parent gives layout params, and the root joins it only when attachToParent is true.
     */
    public static ContainerRedemptionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ContainerRedemptionBinding inflate(LayoutInflater inflater, Object component) {
        return (ContainerRedemptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.container_redemption, null, false, component);
    }

    @Deprecated
    public static ContainerRedemptionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ContainerRedemptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.container_redemption, viewGroup, attachToParent, component);
    }

    public MallWidgetCallbacks.MallWidgetListener getListener() {
        return this.listener;
    }

    /**
     * Returns the model last stored by setModel, or null before any call.
     */
    public MallWidgetBean getModel() {
        return this.model;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * The setters are abstract; storing the value and any rebinding are up to the concrete
     * binding.
     */
    public abstract void setListener(MallWidgetCallbacks.MallWidgetListener mallWidgetListener);

    public abstract void setModel(MallWidgetBean mallWidgetBean);

    public abstract void setPosition(int i);
}
