/*
 * Typed access to the two views of fragment_fridge_loading, an image and a text, which the
 * constructor stores once. The static inflate overloads build the tree through
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a tree already inflated from
 * it. The shorter overloads forward to the longer ones with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class FridgeLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    /**
     * Both view arguments are stored as given; the base class takes the component, the root and
     * the local field count.
     */
    protected FridgeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    @NonNull
    public static FridgeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload, so the tree is built with no parent
        // and stays detached.
        return inflate(inflater, null);
    }

    @NonNull
    public static FridgeLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // If root is null, attachToRoot has no effect and the tree is returned unattached.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FridgeLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fridge_loading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FridgeLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fridge_loading, null, false, component);
    }

    @NonNull
    public static FridgeLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FridgeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_fridge_loading so that the binding returned matches
        // this cast.
        return (FridgeLoadingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fridge_loading);
    }
}
