/*
 * Holds references to the views of the fragment_login_with_mobile layout: a button, two text
 * views, a container and two included form-field bindings. Static factories inflate that layout or
 * bind an existing view of it with the same layout id. A subclass supplies the concrete views
 * through the protected constructor, and no model or mutable state is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginWithMobileBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * A binding for an included layout, marked nullable, so every caller must check it before
     * reaching the views inside the include.
     */
    @Nullable
    public final WidgetFormFillEditTextBinding leftInclude;

    /**
     * Also nullable, and needs the same check before use.
     */
    @Nullable
    public final WidgetFormFillEditTextBinding rightInclude;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Stores each argument once in its final field; the two nullable includes may arrive as null.
     */
    protected LoginWithMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton loginButton, MaterialTextView titleText,
            WidgetFormFillEditTextBinding leftInclude, WidgetFormFillEditTextBinding rightInclude,
            ConstraintLayout containerLayout, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.leftInclude = leftInclude;
        this.rightInclude = rightInclude;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes a null component on to the form that calls inflateInternal.
     */
    @NonNull
    public static LoginWithMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The component argument goes straight through; the overload above always passes null.
     */
    @NonNull
    @Deprecated
    public static LoginWithMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_login_with_mobile, root, attachToRoot, component);
    }

    @NonNull
    public static LoginWithMobileBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static LoginWithMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_login_with_mobile, null, false, component);
    }

    /**
     * Wraps an existing view; the cast requires the view to come from fragment_login_with_mobile.
     */
    public static LoginWithMobileBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LoginWithMobileBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginWithMobileBinding)bind(component, view, my.lorlelin.app.R.layout.fragment_login_with_mobile);
    }
}
