/*
 * Binds a carousel item from container_pm_item_carousel: an action button, a title, an image, a
 * shimmer placeholder and a RecyclerView inside a container. It also holds three bindable
 * variables: a MallWidgetBean model, a MallWidgetListener and an int position. The getters read
 * the protected fields directly, while the setters are abstract, so the concrete binding supplies
 * the update logic. The static inflate and bind overloads all resolve to the one layout resource
 * and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class PmItemCarouselBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout carouselContainer;

    @NonNull
    public final ImageView imageView;

    /**
     * The model and listener read null until their setters store a value.
     */
    @Bindable
    protected MallWidgetBean mModel;

    @Bindable
    protected MallWidgetCallbacks.MallWidgetListener mListener;

    /**
     * As a primitive int, the position reads 0 before setPosition runs, so 0 cannot be told apart
     * from "not set".
     */
    @Bindable
    protected int mPosition;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final TextView titleView;

    /**
     * The bindable variables are not constructor arguments. Only the six views are taken, in an
     * order a subclass must match.
     */
    protected PmItemCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, LinearLayout carouselContainer, ImageView imageView, RecyclerView recyclerView, ShimmerFrameLayout shimmerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.carouselContainer = carouselContainer;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.titleView = titleView;
    }

    /**
     * The default component is fetched but not used, and null is forwarded as the component.
     */
    public static PmItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PmItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PmItemCarouselBinding) inflateInternal(inflater, R.layout.container_pm_item_carousel, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, leaving attachment to the caller, for
     * example a RecyclerView adapter.
     */
    public static PmItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static PmItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PmItemCarouselBinding) inflateInternal(inflater, R.layout.container_pm_item_carousel, null, false, bindingComponent);
    }

    /**
     * Binds to an already inflated view, and casts on the assumption that the view came from
     * container_pm_item_carousel.
     */
    public static PmItemCarouselBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PmItemCarouselBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PmItemCarouselBinding) bind(bindingComponent, view, R.layout.container_pm_item_carousel);
    }

    @Nullable
    public MallWidgetBean getModel() {
        return this.mModel;
    }

    /**
     * getModel returns the new bean only if the implementation stores it in mModel.
     */
    public abstract void setModel(@Nullable MallWidgetBean mallWidgetBean);

    @Nullable
    public MallWidgetCallbacks.MallWidgetListener getListener() {
        return this.mListener;
    }

    /**
     * The listener type is nested in MallWidgetCallbacks. As with the model, getListener reflects
     * a new value only once the implementation writes mListener.
     */
    public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener mallWidgetListener);

    public int getPosition() {
        return this.mPosition;
    }

    /**
     * The int parameter is unboxed, so null cannot be passed, unlike the model and listener
     * setters.
     */
    public abstract void setPosition(int i);
}
