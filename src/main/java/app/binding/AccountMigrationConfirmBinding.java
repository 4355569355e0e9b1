/*
 * Gives typed access to the views of the activity_account_migration_confirm_account layout: a
 * card, a button, two text views, a toolbar and the input's nested binding. Callers either build a
 * new tree through the inflate overloads, which end in ViewDataBinding.inflateInternal with that
 * layout id, or wrap a tree that is already inflated with bind. The overloads that take no
 * component pass null onward, so each path ends in one of the deprecated component-taking forms.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class AccountMigrationConfirmBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialTextView title;
    /**
     * input is held as the binding object of a form field, not as a View, so its inner views are
     * reached through it.
     */
    @NonNull
    public final WidgetFormFillEditTextBinding input;
    @NonNull
    public final MaterialTextView message;
    @NonNull
    public final Toolbar toolbar;
    protected AccountMigrationConfirmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialCardView card, MaterialButton button,
        MaterialTextView title, WidgetFormFillEditTextBinding input, MaterialTextView message,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.button = button;
        this.title = title;
        this.input = input;
        this.message = message;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AccountMigrationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // The result of getDefaultComponent is not kept; null is what reaches the next overload as
        // the component.
        DataBindingUtil.getDefaultComponent();
        // inflate(inflater, null) resolves to the two-argument (LayoutInflater, Object) overload,
        // so the tree is built with no parent and is not attached; without a parent, the layout
        // root's own layout params are not applied.
        return inflate(inflater, null);
    }

    @NonNull
    public static AccountMigrationConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // With attachToRoot true the new tree is also added to root; with false, root only
        // supplies the layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static AccountMigrationConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_migration_confirm_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AccountMigrationConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_migration_confirm_account, null, false, component);
    }

    @NonNull
    public static AccountMigrationConfirmBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static AccountMigrationConfirmBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (AccountMigrationConfirmBinding)ViewDataBinding.bind(component, view, R.layout.activity_account_migration_confirm_account);
    }
}
