/*
 * Gives typed access to the twelve views of the activity_sms_otp layout: back, confirm and resend
 * buttons, a PinView for the code, error, help, message and title texts, and a timer row with its
 * own text, all inside a nested scroll view and frame container. Every bind and inflate path ends
 * in ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this
 * abstract type. The concrete binding for the layout fills the final fields once, through the
 * protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class ActivitySmsOtpBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final FrameLayout containerLayout;
    public final TextView errorText;
    public final TextView helpText;
    public final TextView messageText;
    public final NestedScrollView scrollView;
    /**
     * PinView from the com.chaos.view library, so its API differs from a plain EditText.
     */
    public final PinView otpInput;
    public final MaterialButton confirmButton;
    public final TextView titleText;
    public final Button resendButton;
    public final LinearLayout timerLayout;
    public final TextView timerText;

    /**
     * Constructor parameters follow a different order from the field declarations. A subclass must
     * match this order exactly, because several parameters share a type and swapping them would
     * still compile.
     */
    protected ActivitySmsOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerLayout, ImageButton backButton, MaterialButton confirmButton, TextView errorText, TextView helpText, PinView otpInput, Button resendButton, LinearLayout timerLayout, TextView messageText, TextView timerText, NestedScrollView scrollView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.errorText = errorText;
        this.helpText = helpText;
        this.otpInput = otpInput;
        this.resendButton = resendButton;
        this.timerLayout = timerLayout;
        this.messageText = messageText;
        this.timerText = timerText;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    /**
     * Binds a view already inflated from activity_sms_otp, passing a null binding component on.
     */
    public static ActivitySmsOtpBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivitySmsOtpBinding bind(View view, Object component) {
        return (ActivitySmsOtpBinding) ViewDataBinding.bind(component, view, R.layout.activity_sms_otp);
    }

    /**
     * Inflates detached: no parent and attachToParent false, reached through the two-argument
     * deprecated overload.
     */
    public static ActivitySmsOtpBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The parent supplies layout params, and attachToParent controls whether the root is added to
     * it.
     */
    public static ActivitySmsOtpBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivitySmsOtpBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySmsOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sms_otp, null, false, component);
    }

    /**
     * Every inflate overload ends here or in the two-argument form, so both end in inflateInternal
     * with R.layout.activity_sms_otp.
     */
    @Deprecated
    public static ActivitySmsOtpBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ActivitySmsOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sms_otp, viewGroup, attachToParent, component);
    }
}
