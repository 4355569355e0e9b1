/*
 * Binds the container_endless_scroll_header layout, which exposes a single title view and one
 * MallWidgetBean variable. The setter is abstract and the getter only returns the protected field,
 * so applying the model to the title is left to the concrete subclass. Unlike the other bindings
 * here, it names the layout through the imported R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public abstract class EndlessScrollHeaderBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Null until setModel has stored a value; getModel returns it unchanged.
     */
    protected MallWidgetBean model;

    protected EndlessScrollHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setModel(MallWidgetBean model);

    public MallWidgetBean getModel() {
        return model;
    }

    /**
     * Passes a null component to the deprecated overload, which does the inflation.
     */
    public static EndlessScrollHeaderBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static EndlessScrollHeaderBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Binds a view already inflated from container_endless_scroll_header.
     */
    public static EndlessScrollHeaderBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static EndlessScrollHeaderBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding typed by the explicit type
        // argument.
        return ViewDataBinding.<EndlessScrollHeaderBinding>inflateInternal(inflater, R.layout.container_endless_scroll_header, root,
                attachToRoot, component);
    }

    @Deprecated
    public static EndlessScrollHeaderBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        return ViewDataBinding.<EndlessScrollHeaderBinding>inflateInternal(inflater, R.layout.container_endless_scroll_header, null, false,
                component);
    }

    @Deprecated
    public static EndlessScrollHeaderBinding bind(View view, Object component) {
        return (EndlessScrollHeaderBinding)bind(component, view, R.layout.container_endless_scroll_header);
    }
}
