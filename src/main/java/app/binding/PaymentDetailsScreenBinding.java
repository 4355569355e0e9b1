/*
 * Binds a payment screen with a toolbar include under the root and four section includes under a
 * content ConstraintLayout. It passes a PaymentInfo, a selected payment method and an observable
 * balance flag to the pay button and to the child bindings. Setters and change callbacks set bits
 * in dirtyFlags, and executeBindings takes and clears them under the lock. It applies only the
 * values whose bits are set, then runs all five child bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are also passed on to each child, so the parent and
 * children stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import my.lorlelin.app.R;

public class PaymentDetailsScreenBinding extends FragmentPaymentDetailsBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout contentRoot;

    /**
     * The bits are: 0x1 to 0x10 for changes in the five child bindings, 0x20 balance flag, 0x40
     * PaymentInfo, 0x80 selected method and 0x100 full invalidate. The starting value of -1 makes
     * the binding pending from construction.
     */
    private long dirtyFlags = -1;

    static {
        // There are 15 slots. The toolbar include sits under root index 0 in slot 6. The four
        // section includes sit under the content root at index 1 in slots 7 to 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{6}, new int[]{R.layout.widget_toolbar});
        includedLayouts.setIncludes(1, new String[]{"container_content_payment_details", "container_section_loyalty_points", "container_section_pay_with", "container_section_selected_payments"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.container_content_payment_details, R.layout.container_section_loyalty_points, R.layout.container_section_pay_with, R.layout.container_section_selected_payments});
        viewIdMap = new SparseIntArray();
        // Views without expressions are found by id into slots 3 to 5 and 11 to 14. Slots 0 to 2
        // are found by tag.
        viewIdMap.put(R.id.placeholderPaymentDetails, 3);
        viewIdMap.put(R.id.placeholderSectionLoyaltyPoints, 4);
        viewIdMap.put(R.id.placeholderSectionPayWith, 5);
        viewIdMap.put(R.id.loadingGroup, 11);
        viewIdMap.put(R.id.contentGroup, 12);
        viewIdMap.put(R.id.rootContent, 13);
        viewIdMap.put(R.id.containerButton, 14);
    }

    /**
     * The outer root ConstraintLayout from slot 0. The content ConstraintLayout comes from slot 1.
     */
    private final ConstraintLayout rootLayout0;

    public PaymentDetailsScreenBinding(
            DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15,
                includedLayouts, viewIdMap));
    }

    private PaymentDetailsScreenBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // The 6 is the number of observable local field ids, which matches cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, view, 6
                , (Button) bindings[2]
                , (FrameLayout) bindings[14]
                , (Group) bindings[12]
                , (ContentPaymentDetailsBinding) bindings[7]
                , (Group) bindings[11]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (NestedScrollView) bindings[13]
                , (LoyaltyPointsSectionBinding) bindings[8]
                , (ContainerSectionPayWithBinding) bindings[9]
                , (SelectedPaymentsBinding) bindings[10]
                , (WidgetToolbarBinding) bindings[6]
        );
        this.payButton.setTag(null);
        // Every child binding is registered as contained before invalidateAll, which then
        // invalidates all five children.
        setContainedBinding(this.balanceDetails);
        this.rootLayout0 = (ConstraintLayout) bindings[0];
        this.rootLayout0.setTag(null);
        this.contentRoot = (ConstraintLayout) bindings[1];
        this.contentRoot.setTag(null);
        setContainedBinding(this.paymentMethodCard);
        setContainedBinding(this.couponCard);
        setContainedBinding(this.summaryCard);
        setContainedBinding(this.footerContent);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags. A pending child makes the whole screen count as
        // pending.
        if (footerContent.hasPendingBindings()) {
            return true;
        }
        if (balanceDetails.hasPendingBindings()) {
            return true;
        }
        if (paymentMethodCard.hasPendingBindings()) {
            return true;
        }
        if (couponCard.hasPendingBindings()) {
            return true;
        }
        if (summaryCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 and drops earlier bits. 0x100 is part of all three masks in
            // executeBindings, so a full invalidate re-applies every value.
            dirtyFlags = 0x100L;
        }
        footerContent.invalidateAll();
        balanceDetails.invalidateAll();
        paymentMethodCard.invalidateAll();
        couponCard.invalidateAll();
        summaryCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId2) {
        // Each local field id maps to one observed object, and each handler sets its own dirty
        // bit.
        switch (localFieldId) {
            case 0: {
                return onChangeLoyaltyPoints(
                        (LoyaltyPointsSectionBinding) object, fieldId2);
            }
            case 1: {
                return onChangePaymentDetails(
                        (ContentPaymentDetailsBinding) object, fieldId2);
            }
            case 2: {
                return onChangeSelectedPayments(
                        (SelectedPaymentsBinding) object, fieldId2);
            }
            case 3: {
                return onChangePayWith(
                        (ContainerSectionPayWithBinding) object, fieldId2);
            }
            case 4: {
                return onChangeToolbar(
                        (WidgetToolbarBinding) object, fieldId2);
            }
            case 5: {
                return onChangeIsBalanceSufficient(
                        (ObservableBoolean) object, fieldId2);
            }
        }
        return false;
    }

    private boolean onChangeLoyaltyPoints(
            LoyaltyPointsSectionBinding ViewBinding, int fieldId2) {
        // Field id 0 is the id for a change to the whole object. Any other field id is ignored and
        // returns false.
        if (fieldId2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentDetails(
            ContentPaymentDetailsBinding ViewBinding, int fieldId2) {
        if (fieldId2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedPayments(
            SelectedPaymentsBinding ViewBinding, int fieldId2) {
        if (fieldId2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayWith(
            ContainerSectionPayWithBinding ViewBinding, int fieldId2) {
        if (fieldId2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(
            WidgetToolbarBinding ViewBinding, int fieldId2) {
        if (fieldId2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsBalanceSufficient(
            ObservableBoolean ViewBinding, int fieldId2) {
        if (fieldId2 == 0) {
            synchronized (this) {
                // Set when the registered ObservableBoolean changes its value. Returning true
                // leads to a rebind, which updates the pay button's enabled state.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Maps variable ids 31, 14 and 36 to their setters. Any other id returns false.
        switch (variableId) {
            case 31:
                setPaymentInfo((PaymentInfo) variable);
                return true;
            case 14:
                setIsBalanceSufficient((ObservableBoolean) variable);
                return true;
            case 36:
                setSelectedNonLoyaltyPaymentMethod((UIPaymentMethod) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setPaymentInfo(
            PaymentInfo item) {
        this.mPaymentInfo = item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setIsBalanceSufficient(
            ObservableBoolean ViewBinding) {
        // Registers the new observable in slot 5 before storing it, so changes to its value arrive
        // through onFieldChange case 5.
        updateRegistration(5, ViewBinding);
        this.mIsBalanceSufficient = ViewBinding;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSelectedNonLoyaltyPaymentMethod(
            UIPaymentMethod model) {
        this.mSelectedNonLoyaltyPaymentMethod = model;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware data inside the includes is
        // observed with the same lifecycle as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        footerContent.setLifecycleOwner(lifecycleOwner);
        balanceDetails.setLifecycleOwner(lifecycleOwner);
        paymentMethodCard.setLifecycleOwner(lifecycleOwner);
        couponCard.setLifecycleOwner(lifecycleOwner);
        summaryCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Bits set while this pass runs lead to
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        PaymentInfo itemPaymentInfo = this.mPaymentInfo;
        ObservableBoolean itemIsBalanceSufficient = this.mIsBalanceSufficient;
        UIPaymentMethod itemSelectedNonLoyaltyPaymentMethod = this.mSelectedNonLoyaltyPaymentMethod;

        boolean isBalanceSufficientGet = false;
        // The mask 0x120 is the balance flag or a full invalidate. A null observable leaves the
        // value false, which disables the pay button.
        if ((dirtyFlags & 0x120L) != 0) {
            if (itemIsBalanceSufficient != null) {
                isBalanceSufficientGet = itemIsBalanceSufficient.get();
            }
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= isBalanceSufficientGet ? 0x400L : 0x200L;
            }
        }

        if ((dirtyFlags & 0x120L) != 0) {
            this.payButton.setEnabled(isBalanceSufficientGet);
        }
        // For example, setPaymentInfo alone gives 0x40. Only this block matches, so the pay button
        // and the coupon card are left unchanged. The child-change bits 0x1 to 0x10 match no mask
        // here.
        if ((dirtyFlags & 0x140L) != 0) {
            this.balanceDetails.setItemModel(itemPaymentInfo);
            this.summaryCard.setModel(itemPaymentInfo);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.couponCard.setModel(itemSelectedNonLoyaltyPaymentMethod);
        }
        // The children run after this binding has given them new models, so they show those models
        // in the same pass.
        ViewDataBinding.executeBindingsOn(footerContent);
        ViewDataBinding.executeBindingsOn(balanceDetails);
        ViewDataBinding.executeBindingsOn(paymentMethodCard);
        ViewDataBinding.executeBindingsOn(couponCard);
        ViewDataBinding.executeBindingsOn(summaryCard);
    }
}
