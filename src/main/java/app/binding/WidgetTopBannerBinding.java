/*
 * Abstract binding for the top banner widget, whose only view is a MaterialTextView. Its short
 * static inflate and bind methods forward to the deprecated overloads with a null component. Those
 * overloads inflate or bind R.layout.widget_top_banner through ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class WidgetTopBannerBinding extends ViewDataBinding {
    public final MaterialTextView bannerText;

    protected WidgetTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView bannerText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the mapped text view for direct access by callers.
        this.bannerText = bannerText;
    }

    public static WidgetTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WidgetTopBannerBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static WidgetTopBannerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an existing view that already holds this layout, with no custom component.
        return bind(view, null);
    }

    @Deprecated
    public static WidgetTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_top_banner, root, attachToRoot, component);
    }

    @Deprecated
    public static WidgetTopBannerBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, leaving attachment to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_top_banner, null, false, component);
    }

    @Deprecated
    public static WidgetTopBannerBinding bind(View view, Object component) {
        // Casts the binding found for the view to this abstract type.
        return (WidgetTopBannerBinding) ViewDataBinding.bind(component, view, R.layout.widget_top_banner);
    }
}
