/*
 * Abstract binding for the insufficient-balance screen layout. It holds a button, a message text,
 * the root container and two included layout bindings, all handed in by a concrete subclass's
 * constructor. The static bind and inflate methods pass the layout id to ViewDataBinding, which
 * builds the concrete binding, and cast the result to this type. The overloads without a component
 * parameter pass null for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class InsufficientBalanceBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final LinearLayout rootContainer;
    public final TextView messageText;
    public final SectionGenericHeroBinding heroSection;
    public final WidgetToolbarBinding errorLayout;

    /**
     * The root container comes fourth in the parameter list but is stored in rootContainer;
     * subclasses must pass the views in exactly this order.
     */
    protected InsufficientBalanceBinding(Object component, View view, int fieldCount, LinearLayout root, Button confirmButton , TextView messageText, SectionGenericHeroBinding heroSection , WidgetToolbarBinding errorLayout) {
        super(component, view, fieldCount);

        this.rootContainer = root;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.heroSection = heroSection;
        this.errorLayout = errorLayout;
    }

    public static InsufficientBalanceBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Forwards to the four-argument overload with a null component.
     */
    public static InsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static InsufficientBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from activity_generic_insufficient_balance.
        return (InsufficientBalanceBinding) ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.activity_generic_insufficient_balance);
    }

    @Deprecated
    public static InsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (InsufficientBalanceBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_generic_insufficient_balance, root, attachToRoot, component);
    }

    public static InsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static InsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached to any ViewGroup.
        return (InsufficientBalanceBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_generic_insufficient_balance, null, false, component);
    }
}
