/*
 * Typed view access for fragment_select_payment_methods: a card, a list, a button and a toolbar,
 * each stored once by the constructor as a final field. Instances come from the inflate overloads,
 * which build the layout through ViewDataBinding.inflateInternal, or from bind, which wraps an
 * existing tree. The overloads without a component pass null onward.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import my.lorlelin.app.R;

public abstract class SelectPaymentMethodsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Views arrive in field order and are stored unchanged; the first three arguments go to
     * ViewDataBinding.
     */
    protected SelectPaymentMethodsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialCardView card, RecyclerView list, MaterialButton button,
        MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.list = list;
        this.button = button;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload, so the tree has no parent and is not
        // attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static SelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // root supplies layout params; attachToRoot true also adds the new tree to it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static SelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_payment_methods, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_payment_methods, null, false, component);
    }

    @NonNull
    public static SelectPaymentMethodsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static SelectPaymentMethodsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds when view is the root of fragment_select_payment_methods.
        return (SelectPaymentMethodsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_select_payment_methods);
    }
}
