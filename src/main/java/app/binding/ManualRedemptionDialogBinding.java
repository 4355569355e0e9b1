/*
 * Holds typed references to the views of the dialog_o2o_manual_redemption layout. They include a
 * close button, a MaterialEditText input, a confirm button, four text views and an overlay view.
 * The binding declares no variables, so any values shown are set on these views by the caller.
 * Instances come from the static factories, which inflate the layout or bind an existing view. The
 * plain factories hand a null component to the deprecated ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ManualRedemptionDialogBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final TextView titleText;

    /**
     * A MaterialEditText from the rengwuxian library rather than a platform EditText, so its extra
     * methods come from that library.
     */
    public final MaterialEditText codeInput;

    public final Button confirmButton;

    public final TextView messageText;

    /**
     * Typed as a plain View, so only View members such as visibility are available without a cast.
     */
    public final View overlay;

    public final TextView hintText;

    public final TextView footerText;

    protected ManualRedemptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageButton closeButton, TextView titleText, MaterialEditText codeInput,
                                            Button confirmButton, TextView messageText, View overlay, TextView hintText,
                                            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.overlay = overlay;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters and the caller attaches
     * the root itself.
     */
    public static ManualRedemptionDialogBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ManualRedemptionDialogBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from dialog_o2o_manual_redemption instead of inflating a new
     * one.
     */
    public static ManualRedemptionDialogBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ManualRedemptionDialogBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding typed as
        // ManualRedemptionDialogBinding.
        return ViewDataBinding.<ManualRedemptionDialogBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.dialog_o2o_manual_redemption,
                root, attachToRoot, component);
    }

    @Deprecated
    public static ManualRedemptionDialogBinding inflate(LayoutInflater inflater,
                                                        Object component) {
        return ViewDataBinding.<ManualRedemptionDialogBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.dialog_o2o_manual_redemption,
                null, false, component);
    }

    @Deprecated
    public static ManualRedemptionDialogBinding bind(View view, Object component) {
        // The cast assumes the binding created for this layout id is a
        // ManualRedemptionDialogBinding.
        return (ManualRedemptionDialogBinding)bind(component, view,
                my.lorlelin.app.R.layout.dialog_o2o_manual_redemption);
    }
}
