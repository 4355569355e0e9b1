/*
 * Holds typed references to the views of the brand_view_filter_revamp layout: a container, a
 * constraint layout, an icon and two text views. Callers use these public final fields instead of
 * looking views up by id. Every static inflate and bind overload resolves to the ViewDataBinding
 * helpers with that one layout resource and casts the result to this type, so the layout id and
 * the cast must change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class BrandViewFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order.
     * labelView and countView share a type, so swapping them would compile and silently mix up the
     * two texts.
     */
    protected BrandViewFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout filterContainer, ConstraintLayout filterLayout, ImageView iconView, TextView labelView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterContainer = filterContainer;
        this.filterLayout = filterLayout;
        this.iconView = iconView;
        this.labelView = labelView;
        this.countView = countView;
    }

    /**
     * The default component is fetched but its value is not used. null is passed on instead, so
     * the plain overloads in this class always bind without a component.
     */
    public static BrandViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This overload lets a caller supply an explicit binding component, which is handed unchanged
     * to inflateInternal together with this layout's resource id.
     */
    @Deprecated
    public static BrandViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BrandViewFilterBinding) inflateInternal(inflater, R.layout.brand_view_filter_revamp, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root has no parent
     * layout parameters until it is added to a view group.
     */
    public static BrandViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static BrandViewFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BrandViewFilterBinding) inflateInternal(inflater, R.layout.brand_view_filter_revamp, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one, and casts the result on
     * the assumption that the view came from brand_view_filter_revamp.
     */
    public static BrandViewFilterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static BrandViewFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BrandViewFilterBinding) bind(bindingComponent, view, R.layout.brand_view_filter_revamp);
    }
}
