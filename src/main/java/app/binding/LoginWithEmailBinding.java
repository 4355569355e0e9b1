/*
 * Binds the fragment_login_with_email layout and declares no data variables, so it only exposes
 * views. These are a LoginButton, a MaterialButton, two text views, two layouts and two nested
 * bindings for included form fields. inflate builds the fragment's view tree from
 * R.layout.fragment_login_with_email, and bind wraps a tree built earlier. Both route through
 * ViewDataBinding, whose result is cast to this type. Code reaches each view through the final
 * fields, set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

public abstract class LoginWithEmailBinding extends ViewDataBinding {

    public final LoginButton loginButton;

    public final MaterialButton emailButton;

    public final MaterialTextView titleText;

    public final LinearLayout contentLayout;

    /**
     * emailField and passwordField are both WidgetFormFillEditTextBinding. Each wraps its own copy
     * of the included form field layout, and its inner views are reached through it.
     */
    public final WidgetFormFillEditTextBinding emailField;

    public final WidgetFormFillEditTextBinding passwordField;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView messageText;

    protected LoginWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoginButton loginButton, MaterialButton emailButton, MaterialTextView titleText,
        LinearLayout contentLayout, WidgetFormFillEditTextBinding emailField,
        WidgetFormFillEditTextBinding passwordField, ConstraintLayout rootLayout,
        MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.emailButton = emailButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    /**
     * In a fragment's onCreateView, pass the container with attachToRoot false, since the fragment
     * manager attaches the returned root itself.
     */
    public static LoginWithEmailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to inflate(LayoutInflater, Object) with null, so the tree has no parent and
     * attachToRoot is false.
     */
    public static LoginWithEmailBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LoginWithEmailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LoginWithEmailBinding)inflateInternal(inflater, R.layout.fragment_login_with_email, root, attachToRoot, component);
    }

    @Deprecated
    public static LoginWithEmailBinding inflate(LayoutInflater inflater,
        Object component) {
        return (LoginWithEmailBinding)inflateInternal(inflater, R.layout.fragment_login_with_email, null, false, component);
    }

    /**
     * Delegates to bind(View, Object) with a null component. view must be the root of
     * fragment_login_with_email.
     */
    public static LoginWithEmailBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LoginWithEmailBinding bind(View view, Object component) {
        return (LoginWithEmailBinding)bind(component, view, R.layout.fragment_login_with_email);
    }
}
