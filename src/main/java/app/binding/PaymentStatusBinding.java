/*
 * Binds the fragment_payment_status layout through fifteen final view fields plus a
 * PaymentStatusViewModel variable. The views are a back button, two layouts, eleven text views and
 * a divider. inflate creates the views from R.layout.fragment_payment_status, and bind adopts a
 * view already built from it. Both go through ViewDataBinding and cast the result. setViewModel is
 * abstract, so a subclass decides how the view model reaches the views, and getViewModel returns
 * mViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

public abstract class PaymentStatusBinding extends ViewDataBinding {

    public final Button backButton;

    public final FrameLayout contentFrame;

    public final LinearLayout actionLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView statusText;

    public final TextView dateText;

    public final TextView referenceText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView noteText;

    public final TextView footerText;

    public final TextView helpText;

    /**
     * divider is typed as a plain View, so only View methods such as setVisibility apply without a
     * cast.
     */
    public final View divider;

    /**
     * Null until a subclass assigns it. getViewModel does not create one.
     */
    protected PaymentStatusViewModel mViewModel;

    /**
     * The fifteen views arrive in the same order the fields are declared, and each is stored
     * unchanged. Arguments of the same type, such as the eleven TextViews, would swap silently if
     * passed out of order.
     */
    protected PaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton, FrameLayout contentFrame, LinearLayout actionLayout,
        TextView titleText, TextView subtitleText, TextView amountText, TextView statusText,
        TextView dateText, TextView referenceText, TextView labelText, TextView valueText,
        TextView noteText, TextView footerText, TextView helpText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.helpText = helpText;
        this.divider = divider;
    }

    public abstract void setViewModel(PaymentStatusViewModel viewModel);

    public PaymentStatusViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards to the four-argument overload with a null component.
     */
    public static PaymentStatusBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to inflate(LayoutInflater, Object) with null, which inflates with no parent and
     * attachToRoot false.
     */
    public static PaymentStatusBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static PaymentStatusBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (PaymentStatusBinding)inflateInternal(inflater, R.layout.fragment_payment_status, root, attachToRoot, component);
    }

    @Deprecated
    public static PaymentStatusBinding inflate(LayoutInflater inflater,
        Object component) {
        return (PaymentStatusBinding)inflateInternal(inflater, R.layout.fragment_payment_status, null, false, component);
    }

    /**
     * view must be the root of fragment_payment_status for the cast in bind(View, Object) to hold.
     */
    public static PaymentStatusBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PaymentStatusBinding bind(View view, Object component) {
        return (PaymentStatusBinding)bind(component, view, R.layout.fragment_payment_status);
    }
}
