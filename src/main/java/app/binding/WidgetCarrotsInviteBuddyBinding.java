/*
 * Abstract binding for the invite-a-buddy card, exposing its button, icon, card, title and
 * subtitle views and holding a CarrotsTaskItemUi. The task is set through the abstract setTask,
 * which a concrete subclass implements, and read with getTask. The static factories inflate or
 * bind R.layout.widget_carrots_invite_buddy by delegating to the deprecated overloads with a null
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carrots.CarrotsTaskItemUi;

import my.lorlelin.app.R;

public abstract class WidgetCarrotsInviteBuddyBinding extends ViewDataBinding {
    public final Button inviteButton;
    public final ImageView inviteIcon;
    public final CardView inviteCard;
    public final TextView inviteTitle;
    public final TextView inviteSubtitle;
    /**
     * Null until a subclass assigns it.
     */
    protected CarrotsTaskItemUi task;

    /**
     * Receives views already mapped by a subclass and exposes them as final fields.
     */
    protected WidgetCarrotsInviteBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button inviteButton, ImageView inviteIcon, CardView inviteCard, TextView inviteTitle, TextView inviteSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteButton = inviteButton;
        this.inviteIcon = inviteIcon;
        this.inviteCard = inviteCard;
        this.inviteTitle = inviteTitle;
        this.inviteSubtitle = inviteSubtitle;
    }

    public static WidgetCarrotsInviteBuddyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WidgetCarrotsInviteBuddyBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static WidgetCarrotsInviteBuddyBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Returns the field itself, or null if no task has been assigned.
     */
    public CarrotsTaskItemUi getTask() {
        return task;
    }

    @Deprecated
    public static WidgetCarrotsInviteBuddyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_carrots_invite_buddy, root, attachToRoot, component);
    }

    @Deprecated
    public static WidgetCarrotsInviteBuddyBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached; the caller must add the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.widget_carrots_invite_buddy, null, false, component);
    }

    @Deprecated
    public static WidgetCarrotsInviteBuddyBinding bind(View view, Object component) {
        return (WidgetCarrotsInviteBuddyBinding) ViewDataBinding.bind(component, view, R.layout.widget_carrots_invite_buddy);
    }

    /**
     * Declared here so callers can set the task through the base type.
     */
    public abstract void setTask(CarrotsTaskItemUi task);
}
