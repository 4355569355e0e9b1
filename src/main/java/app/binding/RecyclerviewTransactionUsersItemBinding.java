/*
 * Typed base for the recyclerview_transaction_users_item row. It holds eight views, among them a
 * gradient circle avatar and four TextViews, plus a TransactionUserItemModel whose setter a
 * concrete subclass implements. Static inflate and bind methods obtain the concrete binding
 * through the data binding library with that layout id. The view references are final and assigned
 * once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionUserItemModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public abstract class RecyclerviewTransactionUsersItemBinding extends ViewDataBinding {

    /**
     * This class never writes mItemVModel, so only subclass code changes it from its initial null.
     * getItemVModel returns it as is.
     */
    protected TransactionUserItemModel mItemVModel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final PucGradientCircleImageView avatarImage;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider;

    /**
     * The four TextView parameters are stored under different names: userName goes to nameText,
     * userUrl to accountText, streamText to amountText and transactionAmountText to statusText.
     * view4 becomes divider. All four share a type, so reordering them compiles silently but puts
     * text in the wrong view.
     */
    protected RecyclerviewTransactionUsersItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount ,
            @NonNull Button actionButton, @NonNull ConstraintLayout rootLayout,
            @NonNull TextView userName, @NonNull TextView userUrl, @NonNull PucGradientCircleImageView avatarImage,
            @NonNull TextView streamText, @NonNull TextView transactionAmountText, @NonNull View view4
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.nameText = userName;
        this.accountText = userUrl;
        this.avatarImage = avatarImage;
        this.amountText = streamText;
        this.statusText = transactionAmountText;
        this.divider = view4;
    }

    /**
     * The parameter is declared nullable, so a row may be bound with no model.
     */
    public abstract void setItemVModel(@Nullable TransactionUserItemModel ItemVModel);
    @Nullable
    public TransactionUserItemModel getItemVModel() {
        return mItemVModel;
    }

    public static RecyclerviewTransactionUsersItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // This overload passes a null component on. attachToRoot decides whether the inflated row
        // is added to root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static RecyclerviewTransactionUsersItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RecyclerviewTransactionUsersItemBinding>inflateInternal(inflater, R.layout.recyclerview_transaction_users_item, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the row is inflated detached with a null root and attachToRoot false.
     */
    public static RecyclerviewTransactionUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static RecyclerviewTransactionUsersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RecyclerviewTransactionUsersItemBinding>inflateInternal(inflater, R.layout.recyclerview_transaction_users_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a recyclerview_transaction_users_item layout. The binding found
     * for that layout id is cast to this type.
     */
    public static RecyclerviewTransactionUsersItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static RecyclerviewTransactionUsersItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RecyclerviewTransactionUsersItemBinding)bind(bindingComponent, view, R.layout.recyclerview_transaction_users_item);
    }
}
