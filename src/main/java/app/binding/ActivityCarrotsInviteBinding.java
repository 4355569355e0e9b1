/*
 * Declares the binding for the activity_carrots_invite layout. It holds final references to the
 * layout's views, three nested bindings for included layouts, and one InviteUi variable. Callers
 * get an instance from inflate, which builds the view tree, or from bind, which wraps a view
 * already inflated from that layout. Both routes end in ViewDataBinding with
 * R.layout.activity_carrots_invite, and the result is cast to this type. setInviteUi is left to a
 * subclass, and getInviteUi only reads mInviteUi.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import invite.InviteUi;
import my.lorlelin.app.R;

public abstract class ActivityCarrotsInviteBinding extends ViewDataBinding {

    public final MaterialButton inviteButton;

    public final ImageView logoImage;

    public final ImageView shareImage;

    /**
     * stepsBinding, footerView and toolbarBinding are bindings of included layouts, so their own
     * views are reached through them rather than through fields here.
     */
    public final CarrotsInviteStepsBinding stepsBinding;

    public final CarrotsTimerBinding footerView;

    public final ToolbarBinding toolbarBinding;

    /**
     * Backing field for getInviteUi. Nothing in this class assigns it, so it stays null until a
     * subclass does.
     */
    protected InviteUi mInviteUi;

    protected ActivityCarrotsInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton inviteButton, ImageView logoImage, ImageView shareImage,
        CarrotsInviteStepsBinding stepsBinding, CarrotsTimerBinding footerView, 
        ToolbarBinding toolbarBinding) {
        // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields
        // by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteButton = inviteButton;
        this.logoImage = logoImage;
        this.shareImage = shareImage;
        this.stepsBinding = stepsBinding;
        this.footerView = footerView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setInviteUi(InviteUi inviteUi);

    public InviteUi getInviteUi() {
        return mInviteUi;
    }

    /**
     * Passes a null component. attachToRoot decides whether the new root is added to root or only
     * takes its layout params.
     */
    public static ActivityCarrotsInviteBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to the (LayoutInflater, Object) overload with a null component, so the view has no
     * parent and is not attached.
     */
    public static ActivityCarrotsInviteBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityCarrotsInviteBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCarrotsInviteBinding)inflateInternal(inflater, R.layout.activity_carrots_invite, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityCarrotsInviteBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityCarrotsInviteBinding)inflateInternal(inflater, R.layout.activity_carrots_invite, null, false, component);
    }

    /**
     * view must be the root of an activity_carrots_invite tree. bind(view, null) resolves to the
     * two-argument overload below.
     */
    public static ActivityCarrotsInviteBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCarrotsInviteBinding bind(View view, Object component) {
        return (ActivityCarrotsInviteBinding)bind(component, view, R.layout.activity_carrots_invite);
    }
}
