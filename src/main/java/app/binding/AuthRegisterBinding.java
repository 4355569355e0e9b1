/*
 * Holds typed references to the views of the fragment_auth_register layout and creates instances
 * either by inflating that layout or by binding a view already inflated from it. The three plain
 * factory methods pass a null component to their deprecated counterparts, and only those
 * deprecated methods call into ViewDataBinding. The class is abstract with a protected
 * constructor, so a concrete subclass supplies every view reference once and the public final
 * fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class AuthRegisterBinding extends ViewDataBinding {

    public final TextView titleText;

    public final MaterialCheckBox termsCheckBox;

    public final MaterialButton submitButton;

    /**
     * A nested binding object rather than a view, as is secondField; the views inside each are
     * reached through that binding's own fields.
     */
    public final WidgetFormFillEditTextBinding firstField;

    public final WidgetFormFillEditTextBinding secondField;

    public final MaterialTextView footerText;

    protected AuthRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, MaterialCheckBox termsCheckBox, MaterialButton submitButton,
                                  WidgetFormFillEditTextBinding firstField, WidgetFormFillEditTextBinding secondField,
                                  MaterialTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.termsCheckBox = termsCheckBox;
        this.submitButton = submitButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.footerText = footerText;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the caller must add
     * the returned root view itself.
     */
    public static AuthRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container until it is added to one.
     */
    public static AuthRegisterBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from fragment_auth_register instead of inflating a new one.
     */
    public static AuthRegisterBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AuthRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<AuthRegisterBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_auth_register, root,
                attachToRoot, component);
    }

    @Deprecated
    public static AuthRegisterBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AuthRegisterBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_auth_register, null,
                false, component);
    }

    @Deprecated
    public static AuthRegisterBinding bind(View view, Object component) {
        return (AuthRegisterBinding)bind(component, view, my.lorlelin.app.R.layout.fragment_auth_register);
    }
}
