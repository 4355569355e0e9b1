/*
 * Binding for container_compact_banner that adds three bindable variables to its views: a
 * MallWidgetBean model, a MallWidgetListener and an int position. The class keeps those variables
 * in protected fields and exposes getters, but leaves every setter abstract. A concrete subclass
 * therefore decides how setting a value updates the container, button, image, text and shimmer.
 * Instances come from the inflate overloads or from bind, each of which reaches ViewDataBinding
 * with that layout id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

import my.lorlelin.app.R;

public abstract class CompactBannerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @Bindable
    protected MallWidgetBean model;
    @Bindable
    protected MallWidgetListener listener;
    /**
     * The field defaults to 0, so getPosition gives 0 until a value is stored.
     */
    @Bindable
    protected int position;
    protected CompactBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, Button button, ImageView image, TextView text,
        ShimmerFrameLayout shimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button = button;
        this.image = image;
        this.text = text;
        this.shimmer = shimmer;
    }

    /**
     * Because this is abstract, the value lands in model only if the subclass implementation
     * stores it there; getModel reads that field.
     */
    public abstract void setModel(@Nullable MallWidgetBean model);

    @Nullable
    public MallWidgetBean getModel() {
        return model;
    }

    public abstract void setListener(@Nullable MallWidgetListener listener);

    @Nullable
    public MallWidgetListener getListener() {
        return listener;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static CompactBannerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload with a null component, so the tree has
        // no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static CompactBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static CompactBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_compact_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CompactBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_compact_banner, null, false, component);
    }

    @NonNull
    public static CompactBannerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static CompactBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to container_compact_banner for the result to cast to this type.
        return (CompactBannerBinding)ViewDataBinding.bind(component, view, R.layout.container_compact_banner);
    }
}
