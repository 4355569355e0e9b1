/*
 * Abstract binding for a recent-search entry layout that exposes its single text view. The
 * three-argument inflate, the one-argument inflate and bind delegate to deprecated overloads with
 * a null component. Those overloads call ViewDataBinding to inflate or bind
 * R.layout.recent_search_item_container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class RecentSearchItemContainerBinding extends ViewDataBinding {
    public final TextView searchText;

    protected RecentSearchItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    public static RecentSearchItemContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RecentSearchItemContainerBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static RecentSearchItemContainerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static RecentSearchItemContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_item_container, root, attachToRoot, component);
    }

    @Deprecated
    public static RecentSearchItemContainerBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the view is inflated standalone.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_item_container, null, false, component);
    }

    @Deprecated
    public static RecentSearchItemContainerBinding bind(View view, Object component) {
        // Expects a view whose root already holds this layout.
        return (RecentSearchItemContainerBinding) ViewDataBinding.bind(component, view, R.layout.recent_search_item_container);
    }
}
