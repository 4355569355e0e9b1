/*
 * Exposes the two views of the item_service_page_layout layout, a FrameLayout container and a
 * RecyclerView, with no bound model. Static factories either inflate the layout or bind a view
 * that already exists, all keyed by the same layout id. The protected constructor lets a subclass
 * hand in the concrete views.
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
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class ItemServicePageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both references are final and set once here.
     */
    protected ItemServicePageLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * Passes a null component on; the returned binding's root is the newly inflated layout.
     */
    @NonNull
    public static ItemServicePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemServicePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_service_page_layout, root, attachToRoot, component);
    }

    /**
     * Detached inflation: there is no parent, so no layout parameters come from a container.
     */
    @NonNull
    public static ItemServicePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemServicePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_service_page_layout, null, false, component);
    }

    public static ItemServicePageLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Casts the binding found for this layout id to this class, so the view must belong to
     * item_service_page_layout.
     */
    @Deprecated
    public static ItemServicePageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemServicePageLayoutBinding)bind(component, view, R.layout.item_service_page_layout);
    }
}
