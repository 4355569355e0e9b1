/*
 * Abstract binding for the featured-services item layout, holding its frame and image views and
 * five binding variables: listener, model, parent position, parent widget reference and parent
 * widget type. Subclasses implement the setters, and the getters here return the protected fields
 * those setters are meant to fill. The static inflate and bind methods create a binding for that
 * layout or attach one to it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding with the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public abstract class ItemPmServicesFeaturedBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;

    protected MallWidgetCallbacks.MallWidgetListener listener;
    protected MallWidgetBean model;
    /**
     * A primitive, so it reads 0 until a setter stores a value; the other variables read null
     * until set.
     */
    protected int parentPosition;
    protected String parentWidgetRefNum;
    protected String parentWidgetType;

    protected ItemPmServicesFeaturedBinding(Object bindingComponent, View root, int localFieldCount,
                                           FrameLayout frameLayout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    /**
     * Each setter is implemented by a subclass; the getters below only return the protected field,
     * so a setter that does not assign it leaves its getter returning the old value.
     */
    public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);
    public abstract void setModel(@Nullable MallWidgetBean model);
    public abstract void setParentPosition(int parentPosition);
    public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

    public abstract void setParentWidgetType(@Nullable String parentWidgetType);
    @Nullable
    public MallWidgetCallbacks.MallWidgetListener getListener() {
        return listener;
    }

    @Nullable
    public MallWidgetBean getModel() {
        return model;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    @Nullable
    public String getParentWidgetRefNum() {
        return parentWidgetRefNum;
    }

    @Nullable
    public String getParentWidgetType() {
        return parentWidgetType;
    }


    @NonNull
    public static ItemPmServicesFeaturedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPmServicesFeaturedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemPmServicesFeaturedBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.item_pm_services_featured, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static ItemPmServicesFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPmServicesFeaturedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the root view gets no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemPmServicesFeaturedBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.item_pm_services_featured, null, false, bindingComponent);
    }

    public static ItemPmServicesFeaturedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPmServicesFeaturedBinding bind(View view, @Nullable Object bindingComponent) {
        // Binds views already inflated from item_pm_services_featured; the cast relies on the view
        // coming from that layout.
        return (ItemPmServicesFeaturedBinding)bind(bindingComponent, view, my.lorlelin.app.R.layout.item_pm_services_featured);
    }

}
