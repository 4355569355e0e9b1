/*
 * Abstract base for bindings of the item_pm_services_regular layout. It holds a FrameLayout and an
 * ImageView plus five bindable variables: a parent widget reference number and type, a listener, a
 * MallWidgetBean model and a parent position. Subclasses implement the five setters and write the
 * protected fields, which the getters return unchanged. Static inflate and bind methods hand that
 * layout id to the data binding library to build the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public abstract class PmServicesItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String mParentWidgetRefNum;
    @Bindable
    protected String mParentWidgetType;
    @Bindable
    protected MallWidgetCallbacks.MallWidgetListener mListener;
    @Bindable
    protected MallWidgetBean mModel;
    /**
     * An int, so it reads 0 until setParentPosition is called, while the other four variables read
     * null.
     */
    @Bindable
    protected int mParentPosition;

    protected PmServicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mRootLayout
        , ImageView mImageView
    ) {
        // The two views are stored once here and exposed as public final fields, even though their
        // names carry the m prefix.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mImageView = mImageView;
    }

    // views

    public final FrameLayout mRootLayout;

    public final ImageView mImageView;

    // variables

    public abstract void setParentWidgetRefNum(String parentWidgetRefNum);

    public abstract void setParentWidgetType(String parentWidgetType);

    public abstract void setListener(MallWidgetCallbacks.MallWidgetListener listener);

    public abstract void setModel(MallWidgetBean model);

    public abstract void setParentPosition(int parentPosition);

    // getters

    public String getParentWidgetRefNum() {
        return mParentWidgetRefNum;
    }

    public String getParentWidgetType() {
        return mParentWidgetType;
    }

    public MallWidgetCallbacks.MallWidgetListener getListener() {
        return mListener;
    }

    public MallWidgetBean getModel() {
        return mModel;
    }

    public int getParentPosition() {
        return mParentPosition;
    }

    @NonNull
    public static PmServicesItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static PmServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return ((PmServicesItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  my.lorlelin.app.R.layout.item_pm_services_regular, viewGroup, attachToRoot, component));
    }

    @NonNull
    public static PmServicesItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and unattached, through the overload that takes a component.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PmServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((PmServicesItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  my.lorlelin.app.R.layout.item_pm_services_regular, null, false, component));
    }

    @NonNull
    public static PmServicesItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static PmServicesItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PmServicesItemBinding)bind(component, view,  my.lorlelin.app.R.layout.item_pm_services_regular);
    }
}
