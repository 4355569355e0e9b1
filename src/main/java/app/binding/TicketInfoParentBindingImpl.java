/*
 * Binds one LotteryTicketInfo to a ConstraintLayout that includes two child layouts, a normal
 * ticket view and a jackpot ticket view, and shows at most one of them based on the ticket type
 * text. setItemModel or invalidateAll records a dirty bit and asks for a rebind. executeBindings
 * then takes and clears those bits under the object lock, recomputes both visibilities, hands the
 * model to both children and runs their pending bindings. Changes inside either include arrive
 * through onFieldChange and only mark this binding dirty.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TicketInfoParentBindingImpl extends TicketInfoParentBinding   {
        /**
         * Both includes sit inside view 0, the root, and fill slots 1 and 2 of the mapped array
         * with the normal and jackpot layouts respectively.
         */
        private static final ViewDataBinding.IncludedLayouts INCLUDES =
        new ViewDataBinding.IncludedLayouts(3);
        static {
        INCLUDES.setIncludes(
        0, new String[] {"container_dmc_ticket_info1_normal", "container_dmc_ticket_info1_jackpot"},
        new int[] {1, 2},
        new int[] {my.lorlelin.app.R.layout.container_dmc_ticket_info1_normal,
        my.lorlelin.app.R.layout.container_dmc_ticket_info1_jackpot});
        }
private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
    VIEWS_WITH_IDS = null;
    }
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
// 0x1: normal include changed, 0x2: jackpot include changed, 0x4: itemModel, 0x8: all
private long dirtyFlags = -1;
public TicketInfoParentBindingImpl(
    androidx.databinding.DataBindingComponent bindingComponent,
    View root) 
        {
        // mapBindings walks the root into a three-slot array: slot 0 is the root ConstraintLayout,
        // slot 1 the normal include and slot 2 the jackpot include, which the private constructor
        // casts by index.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
        }
private TicketInfoParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
    View root, Object[] bindings) 
    {    
        // The 2 tells the base class how many observable local fields to track, matching local ids
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (TicketInfoJackpotBinding) bindings[2]
            , (ContainerDmcTicketInfo1NormalBinding) bindings[1]
            );
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the layout tag and storing this binding as the root tag lets the binding be
        // found from its root view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in dirtyFlags with the full-refresh bit, so the first
        // executeBindings covers everything.
        invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are dropped; 0x8 alone already
                // passes the 0xc test in executeBindings.
                dirtyFlags = 0x8L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
            requestRebind();
            }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is handled; any other id returns false so the caller knows the
        // variable does not belong here, and a value of another type fails the cast with
        // ClassCastException.
        if (16 == variableId) {
            setItemModel((com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setItemModel(@Nullable com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo ItemModel) {
            this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            footerBinding.setLifecycleOwner(lifecycleOwner);
            headerBinding.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the normal include and 1 the jackpot include; any other id returns false
        // and requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeIncludeNormal((ContainerDmcTicketInfo1NormalBinding) object, fieldId);
        case 1 :
            return onChangeIncludeJackpot((TicketInfoJackpotBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNormal(ContainerDmcTicketInfo1NormalBinding IncludeNormal, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeJackpot(TicketInfoJackpotBinding IncludeJackpot, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo itemModel = this.itemModel;
        java.lang.String itemModelTicketDetailsTicketType = null;
        int itemModelIsJackpotViewVISIBLEViewGONE = 0;
        boolean itemModelIs1And3JackpotJavaLangStringItemModel1And3Jackpot = false;
        boolean itemModelIs1And3JavaLangStringItemModel1And3 = false;
        int itemModelIsNot1And3ViewVISIBLEViewGONE = 0;
        com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo.LotteryTicketDetails itemModelTicketDetails = null;

        // 0xc is 0x4 (item model set) or 0x8 (full refresh); bits 0x1 and 0x2 from the includes
        // alone skip this block and only reach the child rebinds at the end.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null model, null ticketDetails or null ticketType leaves both booleans false,
                // so both includes end up GONE.
                if (itemModel != null) {
                    // read itemModel.ticketDetails
                    itemModelTicketDetails = itemModel.getTicketDetails();
                }


                if (itemModelTicketDetails != null) {
                    // read itemModel.ticketDetails.ticketType
                    itemModelTicketDetailsTicketType = itemModelTicketDetails.getTicketType();
                }
            // equals is exact and case-sensitive, so for example "1+3d" or "1+3D " match neither
            // type.
            if(itemModelTicketDetailsTicketType != null) {
                // read itemModel.ticketDetails.ticketType.equals("1+3D Jackpot")
                itemModelIs1And3JackpotJavaLangStringItemModel1And3Jackpot = itemModelTicketDetailsTicketType.equals("1+3D Jackpot");
                // read itemModel.ticketDetails.ticketType.equals("1+3D")
                itemModelIs1And3JavaLangStringItemModel1And3 = itemModelTicketDetailsTicketType.equals("1+3D");
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(itemModelIs1And3JackpotJavaLangStringItemModel1And3Jackpot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(itemModelIs1And3JavaLangStringItemModel1And3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemModel.ticketDetails.ticketType.equals("1+3D Jackpot") ? View.VISIBLE : View.GONE
                itemModelIsJackpotViewVISIBLEViewGONE = ((itemModelIs1And3JackpotJavaLangStringItemModel1And3Jackpot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemModel.ticketDetails.ticketType.equals("1+3D") ? View.VISIBLE : View.GONE
                itemModelIsNot1And3ViewVISIBLEViewGONE = ((itemModelIs1And3JavaLangStringItemModel1And3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: ticketType "1+3D Jackpot" shows headerBinding and hides footerBinding;
            // "1+3D" does the reverse; any other value hides both.
            this.headerBinding.getRoot().setVisibility(itemModelIsJackpotViewVISIBLEViewGONE);
            this.headerBinding.setItemModel(itemModel);
            this.footerBinding.getRoot().setVisibility(itemModelIsNot1And3ViewVISIBLEViewGONE);
            this.footerBinding.setItemModel(itemModel);
        }
        // Runs unconditionally, so pending changes inside either include are applied even when
        // this binding had nothing dirty of its own.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
}
