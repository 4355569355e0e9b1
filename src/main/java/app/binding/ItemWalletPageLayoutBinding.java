/*
 * Typed base for the item_wallet_page_layout layout. It carries a FrameLayout container and a
 * RecyclerView, and has static inflate and bind methods that create the concrete binding through
 * the data binding library. The two view references are final and set once in the constructor.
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

@SuppressWarnings("unchecked")
public abstract class ItemWalletPageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * container and recyclerView arrive in that order and stay as public final references. Callers
     * reach the list through recyclerView directly.
     */
    protected ItemWalletPageLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount ,
            @NonNull FrameLayout container, @NonNull RecyclerView recyclerView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public static ItemWalletPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // This overload passes a null component on to the four-argument overload. The inflated
        // page is attached to root only when attachToRoot is true.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ItemWalletPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemWalletPageLayoutBinding>inflateInternal(inflater, R.layout.item_wallet_page_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent given, the page is inflated with a null root and attachToRoot false.
     */
    public static ItemWalletPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ItemWalletPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemWalletPageLayoutBinding>inflateInternal(inflater, R.layout.item_wallet_page_layout, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an item_wallet_page_layout layout. The binding found for that
     * layout id is cast to this type.
     */
    public static ItemWalletPageLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemWalletPageLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemWalletPageLayoutBinding)bind(bindingComponent, view, R.layout.item_wallet_page_layout);
    }
}
