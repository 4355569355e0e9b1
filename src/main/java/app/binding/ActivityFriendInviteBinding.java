/*
 * Holds typed references to the views of the activity_friend_invite layout and offers static
 * factories that inflate that layout or attach to an already inflated view. The inflate and bind
 * methods without a component fetch the default component but pass null as the component to the
 * overloads that take one. Those overloads hand the layout id to ViewDataBinding, and the concrete
 * subclass this yields fills the final fields through the protected constructor. Apart from these
 * view references the class keeps no variables or state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFriendInviteBinding extends ViewDataBinding {

    @NonNull
    public final Button copyButton;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final Button inviteButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as another binding, not as a plain view, so the toolbar's own views are reached
     * through its fields rather than directly from here.
     */
    @NonNull
    public final WidgetToolbarBinding toolbarLayout;

    @NonNull
    public final FrameLayout container;

    /**
     * Parameters arrive in a different order than the fields are declared, and each is assigned by
     * name to its matching field. A subclass must therefore pass views in this parameter order:
     * swapping two same-typed arguments such as titleText and headerText would still compile but
     * point each field at the other view.
     */
    protected ActivityFriendInviteBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ScrollView scrollView, Button inviteButton, TextView titleText,
            TextView headerText, TextView subtitleText, Button shareButton, TextView nameText,
            TextView emailText, Button copyButton, WidgetToolbarBinding toolbarLayout,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.inviteButton = inviteButton;
        this.titleText = titleText;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.shareButton = shareButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.copyButton = copyButton;
        this.toolbarLayout = toolbarLayout;
        this.container = container;
    }

    @NonNull
    public static ActivityFriendInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component fetched here is discarded, and null is forwarded as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityFriendInviteBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the inflate(LayoutInflater, Object) overload, so the layout is inflated with
        // no parent and left unattached.
        return inflate(inflater, null);
    }

    public static ActivityFriendInviteBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityFriendInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFriendInviteBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_friend_invite, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFriendInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFriendInviteBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_friend_invite, null, false, component);
    }

    @Deprecated
    public static ActivityFriendInviteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFriendInviteBinding)bind(component, view, my.lorlelin.app.R.layout.activity_friend_invite);
    }
}
