/*
 * Gives typed access to the single FrameLayout, contentContainer, in activity_search_revamp. There
 * are no bindable variables, so the binding only supplies that view. The static inflate and bind
 * overloads all pass the same layout resource to the ViewDataBinding helpers and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class SearchRevampBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * contentContainer is the only view taken; any other views in the layout have no field here.
     */
    protected SearchRevampBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }

    /**
     * The default component value is ignored and null is forwarded. With attachToRoot false, root
     * only lends layout parameters.
     */
    public static SearchRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static SearchRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SearchRevampBinding) inflateInternal(inflater, R.layout.activity_search_revamp, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and no attachment, so the caller must place the root view
     * itself.
     */
    public static SearchRevampBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static SearchRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SearchRevampBinding) inflateInternal(inflater, R.layout.activity_search_revamp, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view, on the assumption that it was inflated from activity_search_revamp.
     */
    public static SearchRevampBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static SearchRevampBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SearchRevampBinding) bind(bindingComponent, view, R.layout.activity_search_revamp);
    }
}
