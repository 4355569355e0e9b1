/*
 * Exposes the four option icons, a divider and a Material text label of the widget_options_view
 * layout as typed final fields, with static factories to inflate that layout or bind an existing
 * view to it. Each convenience factory forwards a null component to an overload that takes one.
 * Those overloads pass the layout id to ViewDataBinding, which yields the concrete subclass that
 * calls the protected constructor.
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

import com.google.android.material.textview.MaterialTextView;

public abstract class WidgetOptionsViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView optionIcon1;

    @NonNull
    public final ImageView optionIcon2;

    @NonNull
    public final ImageView optionIcon3;

    @NonNull
    public final ImageView optionIcon4;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View optionDivider;

    @NonNull
    public final MaterialTextView optionLabel;

    /**
     * The four icons are numbered 1 to 4 in both parameter and field order. Swapping two ImageView
     * arguments would still compile but attach each field to the wrong icon.
     */
    protected WidgetOptionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView optionIcon1, ImageView optionIcon2, ImageView optionIcon3,
            ImageView optionIcon4, View optionDivider, MaterialTextView optionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionIcon1 = optionIcon1;
        this.optionIcon2 = optionIcon2;
        this.optionIcon3 = optionIcon3;
        this.optionIcon4 = optionIcon4;
        this.optionDivider = optionDivider;
        this.optionLabel = optionLabel;
    }

    @NonNull
    public static WidgetOptionsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static WidgetOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the inflate(LayoutInflater, Object) overload, so the layout is inflated with
        // no parent.
        return inflate(inflater, null);
    }

    public static WidgetOptionsViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the overload that passes the widget_options_view layout id along with the
        // view.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static WidgetOptionsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; either way the binding for
        // the inflated layout is returned.
        return (WidgetOptionsViewBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.widget_options_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WidgetOptionsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WidgetOptionsViewBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.widget_options_view, null, false, component);
    }

    @Deprecated
    public static WidgetOptionsViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetOptionsViewBinding)bind(component, view, my.lorlelin.app.R.layout.widget_options_view);
    }
}
