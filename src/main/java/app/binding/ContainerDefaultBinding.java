/*
 * Data-binding base for the container_default layout, holding a title text view and a shimmer
 * layout plus a MallWidgetBean model and a list position that concrete subclasses store through
 * the abstract setters. The non-deprecated inflate and bind overloads call
 * DataBindingUtil.getDefaultComponent() and then pass a null component to the deprecated
 * overloads. Those overloads do the work through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, always naming R.layout.container_default.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public abstract class ContainerDefaultBinding extends ViewDataBinding {

    /**
     * The base class reads this only in getModel; concrete subclasses assign it in their setModel
     * implementations.
     */
    protected MallWidgetBean model;
    public final TextView titleView;
    public final ShimmerFrameLayout shimmerView;
    /**
     * Returned by getPosition and written by the subclass setPosition implementations.
     */
    protected int position;

    protected ContainerDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ShimmerFrameLayout shimmerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.shimmerView = shimmerView;
    }

    public static ContainerDefaultBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ContainerDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public MallWidgetBean getModel() {
        return model;
    }

    // getters
    public int getPosition() {
        return position;
    }

    // setters
    public abstract void setModel(@Nullable MallWidgetBean model);

    public abstract void setPosition(int position);

    @Deprecated
    public static ContainerDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_default, root, attachToRoot, component);
    }

    @Deprecated
    public static ContainerDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // If the binding found for the view is not a ContainerDefaultBinding, this cast throws
        // ClassCastException.
        return (ContainerDefaultBinding) ViewDataBinding.bind(component, view, R.layout.container_default);
    }

    public static ContainerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ContainerDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the new root gets no layout parameters
        // from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_default, null, false, component);
    }

}
