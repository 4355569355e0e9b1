/*
 * Exposes the views of the activity_legacy_status layout as public final fields: buttons, text
 * views, images, plain views, a relative layout, a constraint layout and a WidgetToolbarBinding
 * for an included layout. The class declares no bindable variables, so it offers only typed view
 * access, with no data fields of its own. It is built only through the static inflate and bind
 * overloads. All of them pass the activity_legacy_status resource to the ViewDataBinding helpers
 * and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class LegacyStatusBinding extends ViewDataBinding {
    /**
     * The included layout is reached as a binding object, so its inner views are accessed through
     * bannerBinding rather than through fields here.
     */
    @NonNull
    public final WidgetToolbarBinding bannerBinding;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses must keep this exact parameter order. Several parameters share a type: four
     * TextViews, two Buttons, two ImageViews and two plain Views. A swap of neighbours would
     * compile and wire the wrong view to a field.
     */
    protected LegacyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton,
            View overlayView, TextView titleView, ImageView iconView, RelativeLayout contentLayout, TextView subtitleView, TextView captionView, Button secondaryButton, ConstraintLayout rootLayout, ImageView badgeView, TextView footerView, View dividerView, WidgetToolbarBinding bannerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.overlayView = overlayView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.dividerView = dividerView;
        this.bannerBinding = bannerBinding;
    }

    /**
     * The fetched default component is unused and null is passed on. With attachToRoot false, root
     * only supplies layout parameters.
     */
    public static LegacyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This is the only inflation path that passes a caller's component on to inflateInternal.
     */
    @Deprecated
    public static LegacyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LegacyStatusBinding) inflateInternal(inflater, R.layout.activity_legacy_status, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    public static LegacyStatusBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LegacyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LegacyStatusBinding) inflateInternal(inflater, R.layout.activity_legacy_status, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view tree instead of inflating, and casts on the assumption that it came
     * from activity_legacy_status.
     */
    public static LegacyStatusBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The component is passed to the ViewDataBinding bind helper along with the layout id that the
     * cast depends on.
     */
    @Deprecated
    public static LegacyStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LegacyStatusBinding) bind(bindingComponent, view, R.layout.activity_legacy_status);
    }
}
