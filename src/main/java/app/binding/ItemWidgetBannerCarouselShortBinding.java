/*
 * Exposes the single image view of the item_widget_banner_carousel_short layout, with no bound
 * model. Static factories inflate the layout or bind an existing view of it, all through the same
 * layout id. A subclass passes the concrete image view to the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ItemWidgetBannerCarouselShortBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;

    /**
     * The image view is stored once in a final field.
     */
    protected ItemWidgetBannerCarouselShortBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    /**
     * Passes a null component on; a non-null root with attachToRoot false only lends layout
     * parameters.
     */
    @NonNull
    public static ItemWidgetBannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemWidgetBannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_widget_banner_carousel_short, root, attachToRoot, component);
    }

    /**
     * Creates a detached view with no parent.
     */
    @NonNull
    public static ItemWidgetBannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemWidgetBannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_widget_banner_carousel_short, null, false, component);
    }

    /**
     * Wraps an existing view; the cast in the two-argument form requires it to come from this
     * layout.
     */
    public static ItemWidgetBannerCarouselShortBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemWidgetBannerCarouselShortBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemWidgetBannerCarouselShortBinding)bind(component, view, R.layout.item_widget_banner_carousel_short);
    }
}
