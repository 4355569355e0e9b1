/*
 * Abstract binding for the wallet service item layout, holding its container, icon and name views.
 * The short static inflate and bind methods pass a null component to the deprecated overloads.
 * Those overloads inflate or bind R.layout.item_wallet_service through ViewDataBinding. Since this
 * class is abstract, the object they return is a concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ItemWalletServiceBinding extends ViewDataBinding {
    public final LinearLayout serviceContainer;
    public final ImageView serviceIcon;
    public final TextView serviceName;

    /**
     * Subclasses pass in the views they have already mapped, and these fields give callers direct
     * access to them.
     */
    protected ItemWalletServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout serviceContainer, ImageView serviceIcon, TextView serviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceContainer = serviceContainer;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
    }

    public static ItemWalletServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemWalletServiceBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so no parent layout params are applied and the root is not
        // attached anywhere.
        return inflate(inflater, null);
    }

    public static ItemWalletServiceBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemWalletServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_service, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemWalletServiceBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_service, null, false, component);
    }

    @Deprecated
    public static ItemWalletServiceBinding bind(View view, Object component) {
        // Binds a view that already holds this layout and casts the result to this type.
        return (ItemWalletServiceBinding) ViewDataBinding.bind(component, view, R.layout.item_wallet_service);
    }
}
