/*
 * Gives typed access to the views of container_wallet_widget_right: left and right icons, balance
 * and title texts, and a spacer. It also holds one binding variable, a WalletBalanceInfo, which
 * getWalletBalanceInfo reads and the concrete binding's abstract setter writes. Every bind and
 * inflate path ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.WalletBalanceInfo;

import my.lorlelin.app.R;

public abstract class ContainerWalletWidgetRightBinding extends ViewDataBinding {
    public final TextView balanceText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final Space spacer;
    public final TextView titleText;
    /**
     * Binding variable. It stays null until setWalletBalanceInfo is called on the concrete
     * binding.
     */
    protected WalletBalanceInfo walletBalanceInfo;

    /**
     * Only the five views are passed in; the wallet variable is not touched here.
     */
    protected ContainerWalletWidgetRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView balanceText, TextView titleText, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.balanceText = balanceText;
        this.titleText = titleText;
        this.spacer = spacer;
    }

    /**
     * Binds an existing container_wallet_widget_right view, passing a null component on.
     */
    public static ContainerWalletWidgetRightBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ContainerWalletWidgetRightBinding bind(View view, Object component) {
        return (ContainerWalletWidgetRightBinding) ViewDataBinding.bind(component, view, R.layout.container_wallet_widget_right);
    }

    /**
     * No parent and no attachment, reached through the two-argument deprecated overload.
     */
    public static ContainerWalletWidgetRightBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * viewGroup gives layout params, and attachToParent decides whether the root is added to it at
     * once.
     */
    public static ContainerWalletWidgetRightBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ContainerWalletWidgetRightBinding inflate(LayoutInflater inflater, Object component) {
        return (ContainerWalletWidgetRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.container_wallet_widget_right, null, false, component);
    }

    @Deprecated
    public static ContainerWalletWidgetRightBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ContainerWalletWidgetRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.container_wallet_widget_right, viewGroup, attachToParent, component);
    }

    /**
     * Returns the last value given to the setter, or null if none has been given.
     */
    public WalletBalanceInfo getWalletBalanceInfo() {
        return this.walletBalanceInfo;
    }

    public abstract void setWalletBalanceInfo(WalletBalanceInfo walletBalanceInfo);
}
