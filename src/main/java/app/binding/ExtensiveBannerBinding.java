/*
 * Binding for container_extensive_banner with a button, an image, a shimmer wrapper and a text
 * view. It adds three bindable variables: a MallWidgetBean model, a MallWidgetListener and an int
 * position. Getters read the protected fields directly, while the setters are abstract, so storing
 * a value and refreshing the views is left to a concrete subclass. Unlike the compact banner's
 * binding, it holds no container field. Instances come from the static inflate and bind methods,
 * which reach ViewDataBinding with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class ExtensiveBannerBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final TextView text;
    @Bindable
    protected MallWidgetBean model;
    @Bindable
    protected MallWidgetListener listener;
    @Bindable
    protected int position;
    protected ExtensiveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button, ImageView image, ShimmerFrameLayout shimmer, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.shimmer = shimmer;
        this.text = text;
    }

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

    /**
     * position is a primitive int, so there is no null case; the field reads 0 until a value is
     * stored.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static ExtensiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes to the (LayoutInflater, Object) overload with a null component, so the tree has no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ExtensiveBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // attachToRoot true adds the tree to root as well as taking root's layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ExtensiveBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_extensive_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ExtensiveBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_extensive_banner, null, false, component);
    }

    @NonNull
    public static ExtensiveBannerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ExtensiveBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to container_extensive_banner for this cast to hold.
        return (ExtensiveBannerBinding)ViewDataBinding.bind(component, view, R.layout.container_extensive_banner);
    }
}
