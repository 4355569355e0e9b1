/*
 * Typed base for the widget_toolbar layout, which InsufficientHintBinding includes into its slot 2
 * and observes as local field 1. It holds the Toolbar, a FrameLayout container, a logo image and
 * title and subtitle TextViews. Static inflate and bind methods obtain the concrete binding
 * through the data binding library. The view references are final and assigned once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public abstract class WidgetToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * widgetToolbar is stored as toolbar and txtSubTitle as subtitleText. titleText and
     * txtSubTitle are adjacent TextViews, so swapping them compiles but exchanges title and
     * subtitle.
     */
    protected WidgetToolbarBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount ,
            @NonNull Toolbar widgetToolbar, @NonNull FrameLayout container,
            @NonNull ImageView logoImage, @NonNull TextView titleText,
            @NonNull TextView txtSubTitle
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = widgetToolbar;
        this.container = container;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = txtSubTitle;
    }

    public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // This overload passes a null component on. attachToRoot decides whether the inflated
        // toolbar is added to root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WidgetToolbarBinding>inflateInternal(inflater, R.layout.widget_toolbar, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the toolbar is inflated detached with a null root and attachToRoot false.
     */
    public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WidgetToolbarBinding>inflateInternal(inflater, R.layout.widget_toolbar, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a widget_toolbar layout. The binding found for that layout id
     * is cast to this type.
     */
    public static WidgetToolbarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static WidgetToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WidgetToolbarBinding)bind(bindingComponent, view, R.layout.widget_toolbar);
    }
}
