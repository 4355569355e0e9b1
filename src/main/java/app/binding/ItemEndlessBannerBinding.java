/*
 * Binds the item_endless_banner layout, exposing its single image view and holding one model of
 * type MallWidgetWrapper. Static factories inflate the layout or wrap an existing view under the
 * same layout id. setModel is abstract, and getModel just returns the mModel field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetWrapper;

import my.lorlelin.app.R;

public abstract class ItemEndlessBannerBinding extends ViewDataBinding {
    /**
     * Null until a subclass assigns it; getModel returns this reference directly.
     */
    @Bindable
    protected MallWidgetWrapper mModel;

    @NonNull
    public final ImageView bannerImage;

    /**
     * The only view reference is final, so it stays tied to the view passed in.
     */
    protected ItemEndlessBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    @NonNull
    public static ItemEndlessBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates by layout id through ViewDataBinding; with a null root the view comes back detached
     * whatever attachToRoot says.
     */
    @NonNull
    @Deprecated
    public static ItemEndlessBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_endless_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEndlessBannerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemEndlessBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_endless_banner, null, false, component);
    }

    /**
     * Takes a view already built from this layout and attaches a binding to it instead of
     * inflating a new one.
     */
    public static ItemEndlessBannerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemEndlessBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEndlessBannerBinding)bind(component, view, R.layout.item_endless_banner);
    }

    /**
     * Abstract; how the wrapper reaches bannerImage is up to the implementing class.
     */
    public abstract void setModel(@Nullable MallWidgetWrapper model);

    @Nullable
    public MallWidgetWrapper getModel() {
        return mModel;
    }
}
