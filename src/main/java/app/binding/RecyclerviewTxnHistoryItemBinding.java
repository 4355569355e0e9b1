/*
 * Abstract binding for one transaction history row, exposing its title, icon, amount, date, status
 * and container views and holding a UiTxnHistoryItem. Callers set the row's item through the
 * abstract setVModel, which a concrete subclass implements, and read it back with getVModel. The
 * static factories inflate or bind R.layout.recyclerview_txn_history_item by delegating to the
 * deprecated overloads with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

import wallet.txnhistory.UiTxnHistoryItem;

public abstract class RecyclerviewTxnHistoryItemBinding extends ViewDataBinding {
    public final TextView txnTitle;
    public final ImageView txnIcon;
    public final TextView txnAmount;
    public final TextView txnDate;
    public final ConstraintLayout txnContainer;
    public final TextView txnStatus;
    /**
     * Null until a subclass assigns it; getVModel returns it as is.
     */
    protected UiTxnHistoryItem viewModel;

    protected RecyclerviewTxnHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txnTitle, ImageView txnIcon, TextView txnAmount, TextView txnDate, ConstraintLayout txnContainer, TextView txnStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txnTitle = txnTitle;
        this.txnIcon = txnIcon;
        this.txnAmount = txnAmount;
        this.txnDate = txnDate;
        this.txnContainer = txnContainer;
        this.txnStatus = txnStatus;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself.
     */
    public static RecyclerviewTxnHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RecyclerviewTxnHistoryItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static RecyclerviewTxnHistoryItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Returns the field itself rather than a copy, or null if nothing was assigned.
     */
    public UiTxnHistoryItem getVModel() {
        return viewModel;
    }

    @Deprecated
    public static RecyclerviewTxnHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_txn_history_item, root, attachToRoot, component);
    }

    @Deprecated
    public static RecyclerviewTxnHistoryItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_txn_history_item, null, false, component);
    }

    @Deprecated
    public static RecyclerviewTxnHistoryItemBinding bind(View view, Object component) {
        return (RecyclerviewTxnHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.recyclerview_txn_history_item);
    }

    /**
     * The concrete binding implements this; declaring it here lets callers set the row item
     * through the base type.
     */
    public abstract void setVModel(UiTxnHistoryItem viewModel);
}
