/*
 * Holds typed references to the views of the activity_profile_update_avatar layout and two bound
 * variables, a User and a ProfileUpdateAvatarViewModel. Both variables have abstract setters and
 * plain getters over protected fields, so the concrete subclass decides how setting them updates
 * the views. A nested toolbar binding is exposed as headerView. Instances are created by the
 * static factories, which inflate the layout or bind an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.user.User;

import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

public abstract class ProfileUpdateAvatarBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final Button saveButton;

    /**
     * A custom image view type from the widget package, held separately from the plain
     * avatarImage.
     */
    public final PucGradientCircleImageView avatarCircle;

    public final RelativeLayout rootLayout;

    public final TextView hintText;

    /**
     * A nested binding object, not a view; its views are reached through its own fields.
     */
    public final WidgetToolbarBinding headerView;

    public final View overlay;

    /**
     * Null until setUser stores a value; getUser returns it unchanged.
     */
    protected User user;

    protected ProfileUpdateAvatarViewModel viewModel;

    protected ProfileUpdateAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView avatarImage, Button saveButton, PucGradientCircleImageView avatarCircle,
                                         RelativeLayout rootLayout, TextView hintText, WidgetToolbarBinding headerView,
                                         View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.saveButton = saveButton;
        this.avatarCircle = avatarCircle;
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.headerView = headerView;
        this.overlay = overlay;
    }

    public abstract void setUser(User user);

    public User getUser() {
        return user;
    }

    /**
     * Abstract, so the subclass decides how the view model is stored and applied to the views;
     * getViewModel only reads the field.
     */
    public abstract void setViewModel(ProfileUpdateAvatarViewModel viewModel);

    public ProfileUpdateAvatarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the caller attaches
     * the root itself.
     */
    public static ProfileUpdateAvatarBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching the root view.
     */
    public static ProfileUpdateAvatarBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from activity_profile_update_avatar.
     */
    public static ProfileUpdateAvatarBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ProfileUpdateAvatarBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding typed as
        // ProfileUpdateAvatarBinding.
        return ViewDataBinding.<ProfileUpdateAvatarBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_profile_update_avatar, root, attachToRoot, component);
    }

    @Deprecated
    public static ProfileUpdateAvatarBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        return ViewDataBinding.<ProfileUpdateAvatarBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_profile_update_avatar, null, false, component);
    }

    @Deprecated
    public static ProfileUpdateAvatarBinding bind(View view, Object component) {
        return (ProfileUpdateAvatarBinding)bind(component, view, my.lorlelin.app.R.layout.activity_profile_update_avatar);
    }
}
