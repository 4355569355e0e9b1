/*
 * Binds the views of fragment_mailing_address: a button, a scroll view, a text view and five
 * address lines. Each line is the nested binding of a form field rather than a bare view. The
 * constructor keeps every reference as given. The static inflate and bind methods are the entry
 * points, and each passes this layout id to ViewDataBinding. The views of each line are reached
 * through line1 to line5.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class MailingAddressBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView text;
    /**
     * line1 to line5 share one binding type, so the same code can read or fill any line through
     * it.
     */
    @NonNull
    public final WidgetFormFillEditTextBinding line1;
    @NonNull
    public final WidgetFormFillEditTextBinding line2;
    @NonNull
    public final WidgetFormFillEditTextBinding line3;
    @NonNull
    public final WidgetFormFillEditTextBinding line4;
    @NonNull
    public final WidgetFormFillEditTextBinding line5;
    /**
     * The five line bindings are passed in order and stored to line1 to line5 unchanged.
     */
    protected MailingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, ScrollView scroll, TextView text, WidgetFormFillEditTextBinding line1,
        WidgetFormFillEditTextBinding line2, WidgetFormFillEditTextBinding line3,
        WidgetFormFillEditTextBinding line4, WidgetFormFillEditTextBinding line5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.scroll = scroll;
        this.text = text;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
    }

    @NonNull
    public static MailingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // inflate(inflater, null) resolves to the (LayoutInflater, Object) overload: null
        // component, no parent, not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static MailingAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the tree is added to root; a non-null root also supplies
        // the layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static MailingAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mailing_address, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MailingAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mailing_address, null, false, component);
    }

    @NonNull
    public static MailingAddressBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static MailingAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when view is the root of fragment_mailing_address.
        return (MailingAddressBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mailing_address);
    }
}
