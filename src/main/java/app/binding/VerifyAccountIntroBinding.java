/*
 * Holds references to the views of the fragment_verify_account_intro layout: two buttons, two text
 * views, two linear layouts, a divider and an included toolbar binding. Static factories inflate
 * the layout or bind an existing view of it with one layout id. A subclass passes the concrete
 * views through the protected constructor, and there is no model and no mutable state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class VerifyAccountIntroBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * An included toolbar binding, marked nullable, so callers need a null check before using its
     * views.
     */
    @Nullable
    public final WidgetToolbarBinding toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Every argument lands once in its final field. The two MaterialButton, two TextView and two
     * LinearLayout parameters share types, so swapping a pair in a subclass call still compiles
     * but wires the wrong views.
     */
    protected VerifyAccountIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, MaterialButton secondaryButton,
            WidgetToolbarBinding toolbar, TextView titleText, TextView descriptionText,
            LinearLayout topLayout, LinearLayout bottomLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
    }

    /**
     * Passes a null component to the form that calls inflateInternal.
     */
    @NonNull
    public static VerifyAccountIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static VerifyAccountIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_verify_account_intro, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, giving a detached view.
     */
    @NonNull
    public static VerifyAccountIntroBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static VerifyAccountIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_verify_account_intro, null, false, component);
    }

    /**
     * Wraps an existing view; the cast in the two-argument form requires it to come from
     * fragment_verify_account_intro.
     */
    public static VerifyAccountIntroBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static VerifyAccountIntroBinding bind(@NonNull View view, @Nullable Object component) {
        return (VerifyAccountIntroBinding)bind(component, view, my.lorlelin.app.R.layout.fragment_verify_account_intro);
    }
}
