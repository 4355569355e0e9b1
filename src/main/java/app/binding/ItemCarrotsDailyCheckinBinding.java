/*
 * Binds the item_carrots_daily_checkin layout, keeping final references to an icon and a text view
 * and carrying one model object. Factories inflate the layout or wrap an existing view, both by
 * the same layout id. setModel is left abstract, so a subclass decides how the model reaches the
 * views. getModel returns whatever was last stored in mModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsDailyCheckInsUi;

import my.lorlelin.app.R;

public abstract class ItemCarrotsDailyCheckinBinding extends ViewDataBinding {
    /**
     * Marked bindable so property-change notifications can name it; it stays null until a subclass
     * assigns it.
     */
    @Bindable
    protected CarrotsDailyCheckInsUi mModel;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView dayText;

    /**
     * Stores the two views once; both fields are final and never reassigned.
     */
    protected ItemCarrotsDailyCheckinBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView iconImage, TextView dayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.dayText = dayText;
    }

    /**
     * Passes a null component on; root and attachToRoot follow the usual LayoutInflater rules.
     */
    @NonNull
    public static ItemCarrotsDailyCheckinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemCarrotsDailyCheckinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_carrots_daily_checkin, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCarrotsDailyCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemCarrotsDailyCheckinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_carrots_daily_checkin, null, false, component);
    }

    /**
     * Wraps an existing view of this layout; the cast in the two-argument form requires the view
     * to come from item_carrots_daily_checkin.
     */
    public static ItemCarrotsDailyCheckinBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemCarrotsDailyCheckinBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCarrotsDailyCheckinBinding)bind(component, view, R.layout.item_carrots_daily_checkin);
    }

    /**
     * Abstract here. getModel reads mModel, so it reflects a new value only if the implementation
     * stores it there.
     */
    public abstract void setModel(@Nullable CarrotsDailyCheckInsUi model);

    @Nullable
    public CarrotsDailyCheckInsUi getModel() {
        return mModel;
    }
}
