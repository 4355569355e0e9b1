/*
 * Holds the sort icon and sort label of the search sort-by item layout. Static inflate and bind
 * entry points each end in a ViewDataBinding helper that uses this layout's resource id. The
 * overloads without a component argument forward to their deprecated siblings with a null
 * component, so every path yields the same binding type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class SearchSortByBinding extends ViewDataBinding {
    public final ImageView sortIcon;
    public final TextView sortLabel;

    protected SearchSortByBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView sortIcon, TextView sortLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortIcon = sortIcon;
        this.sortLabel = sortLabel;
    }

    /**
     * Inflates under root and attaches to it only when attachToRoot is true.
     */
    public static SearchSortByBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static SearchSortByBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return (SearchSortByBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_sort_by, root, attachToRoot, component);
    }

    public static SearchSortByBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment; a caller must add the view itself.
        return inflate(inflater, null);
    }

    @Deprecated
    public static SearchSortByBinding inflate(LayoutInflater inflater, Object component) {
        return (SearchSortByBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_sort_by, null, false, component);
    }

    /**
     * Binds an existing view from the sort-by layout and casts the returned binding to this type.
     */
    public static SearchSortByBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static SearchSortByBinding bind(View view, Object component) {
        return (SearchSortByBinding)ViewDataBinding.bind(component, view, R.layout.item_search_sort_by);
    }
}
