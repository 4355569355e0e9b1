/*
 * Binding for fragment_popular_keywords whose only typed view is a RecyclerView list. The
 * constructor stores that reference. The static methods either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing tree with bind, and the convenience
 * overloads forward with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class PopularKeywordsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    /**
     * Only list is stored here; the other arguments go unchanged to ViewDataBinding.
     */
    protected PopularKeywordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static PopularKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload: null component, no parent, not
        // attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static PopularKeywordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // With root null, the inflater ignores attachToRoot and drops the layout params of the
        // layout root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PopularKeywordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popular_keywords, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopularKeywordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popular_keywords, null, false, component);
    }

    @NonNull
    public static PopularKeywordsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static PopularKeywordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_popular_keywords for the cast to hold.
        return (PopularKeywordsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_popular_keywords);
    }
}
