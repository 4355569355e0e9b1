/*
 * Exposes the views of the fragment_change_email_address layout: three
 * WidgetFormFillEditTextBinding objects for form rows, a WidgetToolbarBinding held as
 * bannerBinding, a message text, a separator view and a submit button inside a container. Included
 * layouts appear as their own binding objects, so a caller reaches a row's inner views through
 * firstActionBinding and its siblings, not through this class. The class is built only through the
 * static inflate and bind factories. Each of those resolves to the same layout resource and casts
 * the result to this type.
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

import my.lorlelin.app.R;

public abstract class ChangeEmailAddressBinding extends ViewDataBinding {
    @NonNull
    public final WidgetFormFillEditTextBinding firstActionBinding;

    @NonNull
    public final WidgetToolbarBinding bannerBinding;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final WidgetFormFillEditTextBinding secondActionBinding;

    @NonNull
    public final View separatorView;

    @NonNull
    public final WidgetFormFillEditTextBinding thirdActionBinding;

    /**
     * The three form-row bindings share one type, so only their place in this parameter list tells
     * them apart. A subclass that reorders them would compile but wire the wrong rows to
     * firstActionBinding, secondActionBinding and thirdActionBinding.
     */
    protected ChangeEmailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, LinearLayout buttonContainer, WidgetFormFillEditTextBinding firstActionBinding, WidgetFormFillEditTextBinding secondActionBinding, WidgetFormFillEditTextBinding thirdActionBinding, View separatorView, WidgetToolbarBinding bannerBinding, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.buttonContainer = buttonContainer;
        this.firstActionBinding = firstActionBinding;
        this.secondActionBinding = secondActionBinding;
        this.thirdActionBinding = thirdActionBinding;
        this.separatorView = separatorView;
        this.bannerBinding = bannerBinding;
        this.messageView = messageView;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters, following LayoutInflater's rules. The fetched default component is not
     * used, and null is passed on.
     */
    public static ChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The component argument goes straight to inflateInternal, so a non-null value here is the
     * only way this class binds with a component.
     */
    @Deprecated
    public static ChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChangeEmailAddressBinding) inflateInternal(inflater, R.layout.fragment_change_email_address, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, as the two-argument overload below does, so
     * the caller must attach the root view itself.
     */
    public static ChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ChangeEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChangeEmailAddressBinding) inflateInternal(inflater, R.layout.fragment_change_email_address, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view tree instead of inflating one. The cast assumes the view was inflated
     * from fragment_change_email_address.
     */
    public static ChangeEmailAddressBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ChangeEmailAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChangeEmailAddressBinding) bind(bindingComponent, view, R.layout.fragment_change_email_address);
    }
}
