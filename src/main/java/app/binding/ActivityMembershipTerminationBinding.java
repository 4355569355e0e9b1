/*
 * Gives typed access to the views of the activity_membership_termination layout: a terms WebView,
 * a reason input, a check icon, a divider, a content layout inside a scroll view, a submit button
 * and an included toolbar. Every bind and inflate entry point ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result to this abstract type. The concrete
 * binding for the layout sets the final fields once, through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ActivityMembershipTerminationBinding extends ViewDataBinding {
    public final ImageView checkIcon;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final EditText reasonInput;
    public final ScrollView scrollView;
    public final Button submitButton;
    /**
     * Binding of the included toolbar layout, kept as its own binding object.
     */
    public final WidgetToolbarBinding toolbarLayout;
    public final WebView termsWebView;

    /**
     * Called by the concrete binding with views already found under _root. Each of the eight view
     * fields is assigned once here and never changes afterwards.
     */
    protected ActivityMembershipTerminationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, EditText reasonInput, ImageView checkIcon, View dividerView, LinearLayout contentLayout, ScrollView scrollView, WidgetToolbarBinding toolbarLayout, WebView termsWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.reasonInput = reasonInput;
        this.checkIcon = checkIcon;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.termsWebView = termsWebView;
    }

    /**
     * For a view already inflated from activity_membership_termination. A null binding component
     * is passed on to the deprecated overload.
     */
    public static ActivityMembershipTerminationBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMembershipTerminationBinding bind(View view, Object component) {
        return (ActivityMembershipTerminationBinding) ViewDataBinding.bind(component, view, R.layout.activity_membership_termination);
    }

    /**
     * The single-argument form inflates with no parent and no attaching, so the caller attaches
     * the returned root.
     */
    public static ActivityMembershipTerminationBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Uses viewGroup for layout params and attaches the root to it only when attachToParent is
     * true.
     */
    public static ActivityMembershipTerminationBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityMembershipTerminationBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false matches the single-argument public inflate.
        return (ActivityMembershipTerminationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_membership_termination, null, false, component);
    }

    @Deprecated
    public static ActivityMembershipTerminationBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ActivityMembershipTerminationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_membership_termination, viewGroup, attachToParent, component);
    }
}
