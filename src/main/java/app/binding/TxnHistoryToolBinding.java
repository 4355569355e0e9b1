/*
 * Abstract data-binding class for the item_txn_history_tool layout, exposing an icon ImageView, a
 * ConstraintLayout and four TextViews named for status, date, subtitle and title. The inflate
 * overloads reach inflateInternal with that layout id, and the bind overloads reach
 * ViewDataBinding.bind. A concrete subclass, chosen by the library from that id, supplies the
 * views through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class TxnHistoryToolBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order is status, icon, date, subtitle, content layout, title, unlike the field
     * order. The four TextView parameters share a type, so passing them out of order still
     * compiles and stores views under the wrong names.
     */
    protected TxnHistoryToolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView statusText
            , ImageView iconImage
            , TextView dateText
            , TextView subtitleText
            , ConstraintLayout contentLayout
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static TxnHistoryToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return (TxnHistoryToolBinding) inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static TxnHistoryToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return (TxnHistoryToolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_txn_history_tool, root, attachToRoot, component);
    }

    public static TxnHistoryToolBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static TxnHistoryToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    public static TxnHistoryToolBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TxnHistoryToolBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an item_txn_history_tool layout, since that
        // layout id is what the library looks up.
        return (TxnHistoryToolBinding) ViewDataBinding.bind(component, view, R.layout.item_txn_history_tool);
    }
}
