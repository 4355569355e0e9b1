/*
 * Typed view holder for fragment_banking_methods, exposing a list, a card and a toolbar as final
 * fields that the constructor sets once. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout id, using a null component unless one is given.
 * bind maps an existing tree of the same layout instead of building a new one.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import my.lorlelin.app.R;

public abstract class BankingMethodsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * local fields by it; the three views are stored as given.
     */
    protected BankingMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, MaterialCardView card, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.card = card;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BankingMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated (LayoutInflater, Object) overload with a null component,
        // inflating without a parent and without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static BankingMethodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // root supplies layout params for the new tree's root; attachToRoot true also adds the
        // tree to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static BankingMethodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_banking_methods, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BankingMethodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_banking_methods, null, false, component);
    }

    @NonNull
    public static BankingMethodsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static BankingMethodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_banking_methods so that the binding returned for it is
        // of this type and the cast holds.
        return (BankingMethodsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_banking_methods);
    }
}
