/*
 * Binds the fragment_verify_account layout and its VerifyViewModel variable through 33 final
 * fields. These are six buttons, four MaterialEditText inputs, six LinearLayouts, three Space
 * views, twelve TextViews, a logo ImageView and a nested toolbar binding. The constructor stores
 * every view once. inflate builds the tree from R.layout.fragment_verify_account, and bind wraps
 * one built earlier. Both go through ViewDataBinding and cast the result to this type. setVModel
 * is abstract, and getVModel returns mVModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel;

import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

public abstract class VerifyAccountBinding extends ViewDataBinding {

    public final ImageView logoImage;

    /**
     * Nested binding for the included toolbar layout. Its own views are reached through it, not
     * through fields here.
     */
    public final WidgetToolbarBinding toolbarBinding;

    public final TextView titleText;

    public final LinearLayout step1Layout;

    /**
     * spacer1, spacer2 and spacer3 are Space views, which draw nothing and only take up room. They
     * are exposed like any other view.
     */
    public final Space spacer1;

    public final LinearLayout step2Layout;

    public final Button nextButton;

    public final Button prevButton;

    public final Space spacer2;

    /**
     * emailInput, phoneInput, addressInput and postcodeInput are MaterialEditText from the
     * materialedittext library. Each is paired by name with a TextView ending in Error.
     */
    public final MaterialEditText emailInput;

    public final TextView emailError;

    public final LinearLayout phoneLayout;

    public final LinearLayout codeLayout;

    public final MaterialEditText phoneInput;

    public final TextView phoneError;

    public final TextView codeHint;

    public final TextView codeError;

    public final TextView resendText;

    public final LinearLayout docLayout;

    public final LinearLayout addressLayout;

    public final Button uploadButton;

    public final Button captureButton;

    public final Space spacer3;

    public final TextView addressLabel;

    public final MaterialEditText addressInput;

    public final TextView addressError;

    public final MaterialEditText postcodeInput;

    public final TextView postcodeError;

    public final TextView cityError;

    public final TextView stateError;

    public final Button submitButton;

    public final Button cancelButton;

    public final TextView footerText;

    /**
     * Null until a subclass assigns it. getVModel does not create one.
     */
    protected VerifyViewModel mVModel;

    /**
     * All 33 views arrive by position, so the argument order must match the field order exactly.
     * Adjacent arguments of the same type, such as nextButton and prevButton, would swap silently
     * if misordered.
     */
    protected VerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage, WidgetToolbarBinding toolbarBinding, TextView titleText,
        LinearLayout step1Layout, Space spacer1, LinearLayout step2Layout, Button nextButton,
        Button prevButton, Space spacer2, MaterialEditText emailInput, TextView emailError,
        LinearLayout phoneLayout, LinearLayout codeLayout, MaterialEditText phoneInput,
        TextView phoneError, TextView codeHint, TextView codeError, TextView resendText,
        LinearLayout docLayout, LinearLayout addressLayout, Button uploadButton,
        Button captureButton, Space spacer3, TextView addressLabel, MaterialEditText addressInput,
        TextView addressError, MaterialEditText postcodeInput, TextView postcodeError,
        TextView cityError, TextView stateError, Button submitButton, Button cancelButton,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.step1Layout = step1Layout;
        this.spacer1 = spacer1;
        this.step2Layout = step2Layout;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.spacer2 = spacer2;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.phoneInput = phoneInput;
        this.phoneError = phoneError;
        this.codeHint = codeHint;
        this.codeError = codeError;
        this.resendText = resendText;
        this.docLayout = docLayout;
        this.addressLayout = addressLayout;
        this.uploadButton = uploadButton;
        this.captureButton = captureButton;
        this.spacer3 = spacer3;
        this.addressLabel = addressLabel;
        this.addressInput = addressInput;
        this.addressError = addressError;
        this.postcodeInput = postcodeInput;
        this.postcodeError = postcodeError;
        this.cityError = cityError;
        this.stateError = stateError;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.footerText = footerText;
    }

    public abstract void setVModel(VerifyViewModel vModel);

    public VerifyViewModel getVModel() {
        return mVModel;
    }

    /**
     * Forwards to the four-argument overload with a null component. Pass attachToRoot false from a
     * fragment's onCreateView.
     */
    public static VerifyAccountBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to inflate(LayoutInflater, Object) with null, giving a tree with no parent and no
     * attachment.
     */
    public static VerifyAccountBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static VerifyAccountBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (VerifyAccountBinding)inflateInternal(inflater, R.layout.fragment_verify_account, root, attachToRoot, component);
    }

    @Deprecated
    public static VerifyAccountBinding inflate(LayoutInflater inflater,
        Object component) {
        return (VerifyAccountBinding)inflateInternal(inflater, R.layout.fragment_verify_account, null, false, component);
    }

    /**
     * view must be the root of fragment_verify_account, or the cast in bind(View, Object) cannot
     * hold.
     */
    public static VerifyAccountBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Hands the component, view and fixed layout id to ViewDataBinding.bind, which returns the
     * binding for that view.
     */
    @Deprecated
    public static VerifyAccountBinding bind(View view, Object component) {
        return (VerifyAccountBinding)bind(component, view, R.layout.fragment_verify_account);
    }
}
