/*
 * Binds a wallet balance widget in which a WalletBalanceInfo variable supplies an icon url and a
 * loyalty balance shown as currency text. setVariable or setWalletBalanceInfo stores the bean and
 * sets one dirty bit, and invalidateAll sets another. executeBindings reads both bits in one pass,
 * then pushes the icon url and formatted text into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import my.lorlelin.app.R;

public class LoyaltyBalanceBinding extends ContainerWalletWidgetRightBinding 
     {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These three views carry no binding expression and are found by id in slots 3 to 5. Slots
        // 1 and 2 are the bound icon and balance text, and slot 0 is the root.
        viewIds.put(R.id.verticalMidSpace, 3);
        viewIds.put(R.id.loyaltyTitle, 4);
        viewIds.put(R.id.icEntryRightWidget, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoyaltyBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private LoyaltyBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing here is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[3]
            );
        this.rightIcon.setTag(null);
        this.balanceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; executeBindings treats it like a bean change through
                // the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // Only variable id 49 is accepted, and other ids return false. The cast throws
            // ClassCastException if the value is not a WalletBalanceInfo.
            case 49 :
                setWalletBalanceInfo((com.obbeza.presto.deals.bean.WalletBalanceInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setWalletBalanceInfo(com.obbeza.presto.deals.bean.WalletBalanceInfo walletBalanceInfo) {
        this.walletBalanceInfo = walletBalanceInfo;
        synchronized(this) {
            // The bit is set before requestRebind so the next executeBindings sees the change. A
            // null bean is stored like any other value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during binding sets
            // fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nullableResourcesGetStringIdFormatjavaLangObjectModelLoyaltyBalance = null;
        java.lang.String modelLoyaltyBalance = null;
        java.lang.String modelLoyaltyHomeIconURL = null;
        com.obbeza.presto.deals.bean.WalletBalanceInfo walletBalanceInfo = this.walletBalanceInfo;
        // With a null walletBalanceInfo (the balance not loaded yet), the icon url and the text stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (walletBalanceInfo != null) {
                    // read walletBalanceInfo.loyaltyHomeIconURL
                    modelLoyaltyHomeIconURL = walletBalanceInfo.getLoyaltyHomeIconURL();
                    // read walletBalanceInfo.loyaltyBalance
                    modelLoyaltyBalance = walletBalanceInfo.getLoyaltyBalance();
                }


                // format the balance with the currency string
                if (walletBalanceInfo != null) nullableResourcesGetStringIdFormatjavaLangObjectModelLoyaltyBalance = balanceText.getResources().getString(R.string.app_currency, modelLoyaltyBalance);
        }
        // The views are written even when the values are null, so clearing the bean also passes
        // null url and text to the views. Example: after setWalletBalanceInfo the flags are 0x1,
        // 0x1 & 0x3 is non-zero, and both views update.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obbeza.presto.deals.utils.ViewHelper.loadIconUrl(this.rightIcon, modelLoyaltyHomeIconURL);
            TextViewBindingAdapter.setText(this.balanceText, nullableResourcesGetStringIdFormatjavaLangObjectModelLoyaltyBalance);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletBalanceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
