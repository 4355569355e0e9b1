/*
 * Builds a voucher details screen from included layouts: a toolbar under the root layout, and six
 * sections under sectionBottom, three of which share one expandable layout. The class has no
 * variables of its own. It links its seven child bindings, passes lifecycle owners and
 * invalidation down to them, and on executeBindings runs each child's bindings in a fixed order. A
 * child reporting a change sets that child's bit in dirtyFlags, but executeBindings ignores which
 * bit was set and runs every child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class O2oOrderVoucherDetailsBindingImpl extends O2oOrderVoucherDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: slot 0, the root, includes the toolbar at slot 2; slot 1 includes the six
        // sections at slots 3 to 8 in the order listed; slots 9 and 10 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0,
            new String[] {"widget_toolbar" },
            new int[] {2 },
            new int[] {my.lorlelin.app.R.layout.widget_toolbar });
        sIncludes.setIncludes(1,
            new String[] {"section_o2o_voucher_detail", "section_o2o_voucher_list_redemption",
                          "section_o2o_extra_detail", "section_o2o_generic_expandable",
                          "section_o2o_generic_expandable", "section_o2o_generic_expandable" },
            new int[] {3, 4, 5, 6, 7, 8 },
            new int[] {my.lorlelin.app.R.layout.section_o2o_voucher_detail, my.lorlelin.app.R.layout.section_o2o_voucher_list_redemption,
                       my.lorlelin.app
                           .R.layout.section_o2o_extra_detail, my.lorlelin.app.R
                           .layout.section_o2o_generic_expandable, my.lorlelin.app
                           .R.layout.section_o2o_generic_expandable, my.lorlelin.app
                           .R.layout.section_o2o_generic_expandable
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.refreshLayout, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.viewMore, 10);
    }

    private final LinearLayout sectionTop;
    private final LinearLayout sectionBottom;
    // One bit per included binding, 0x80 requests a full rebind
    private long dirtyFlags = -1L;

    public O2oOrderVoucherDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
            sIncludes, sViewsWithIds
            ));
    }

    private O2oOrderVoucherDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 7 matches the seven localFieldId cases in onFieldChange. Slot order and field names
        // differ: expandableSection2 is slot 6, expandableSection3 is slot 7 and
        // expandableSection1 is slot 8.
        super(bindingComponent, root, 7
            , (SwipeRefreshLayout) bindings[9]
            , (O2oVoucherDetailBinding) bindings[3]
            , (O2oExtraDetailSectionBinding) bindings[5]
            , (ExpandableSectionBinding) bindings[8]
            , (ExpandableSectionBinding) bindings[6]
            , (VoucherRedemptionBinding) bindings[4]
            , (ExpandableSectionBinding) bindings[7]
            , (WidgetToolbarBinding) bindings[2]
            , (Button) bindings[10]
        );
        this.sectionTop = (LinearLayout) bindings[0];
        this.sectionTop.setTag(null);
        this.sectionBottom = (LinearLayout) bindings[1];
        this.sectionBottom.setTag(null);
        // Makes each child part of this binding, so the child is bound through this binding's
        // executeBindings below.
        setContainedBinding(this.voucherDetail);
        setContainedBinding(this.extraDetail);
        setContainedBinding(this.expandableSection1);
        setContainedBinding(this.expandableSection2);
        setContainedBinding(this.redemption);
        setContainedBinding(this.expandableSection3);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if it or any child is dirty, so a check here also covers work
        // queued inside the sections.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (voucherDetail.hasPendingBindings()) {
            return true;
        }
        if (redemption.hasPendingBindings()) {
            return true;
        }
        if (extraDetail.hasPendingBindings()) {
            return true;
        }
        if (expandableSection2.hasPendingBindings()) {
            return true;
        }
        if (expandableSection3.hasPendingBindings()) {
            return true;
        }
        if (expandableSection1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone marks a full pass. Each child is invalidated before requestRebind, so all
            // of them have work when executeBindings runs.
            dirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        voucherDetail.invalidateAll();
        redemption.invalidateAll();
        extraDetail.invalidateAll();
        expandableSection2.invalidateAll();
        expandableSection3.invalidateAll();
        expandableSection1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one child: 0 is the voucher detail, 1 the toolbar, 3 the
        // redemption list, 4 the extra detail, and 2, 5 and 6 the expandable sections.
        switch (localFieldId) {
            case 0:
                return onChangeVoucherDetail((O2oVoucherDetailBinding) object, fieldId);
            case 1:
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 2:
                return onChangeGenericA((ExpandableSectionBinding) object, fieldId);
            case 3:
                return onChangeVoucherList((VoucherRedemptionBinding) object, fieldId);
            case 4:
                return onChangeExtraDetail((O2oExtraDetailSectionBinding) object, fieldId);
            case 5:
                return onChangeGenericB((ExpandableSectionBinding) object, fieldId);
            case 6:
                return onChangeGenericC((ExpandableSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVoucherDetail(O2oVoucherDetailBinding VoucherDetail, int fieldId) {
        // For example, a fieldId of 0 from the voucher detail sets 0x1 and returns true. Any other
        // fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGenericA(ExpandableSectionBinding GenericA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVoucherList(VoucherRedemptionBinding VoucherList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtraDetail(O2oExtraDetailSectionBinding ExtraDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGenericB(ExpandableSectionBinding GenericB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGenericC(ExpandableSectionBinding GenericC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down to every child, so they share this binding's owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
        voucherDetail.setLifecycleOwner(lifecycleOwner);
        redemption.setLifecycleOwner(lifecycleOwner);
        extraDetail.setLifecycleOwner(lifecycleOwner);
        expandableSection2.setLifecycleOwner(lifecycleOwner);
        expandableSection3.setLifecycleOwner(lifecycleOwner);
        expandableSection1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because every pass runs all seven children
            // whichever bit was set.
            this.dirtyFlags = 0;
        }
        // Children are bound in this fixed order, toolbar first.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.voucherDetail);
        ViewDataBinding.executeBindingsOn(this.redemption);
        ViewDataBinding.executeBindingsOn(this.extraDetail);
        ViewDataBinding.executeBindingsOn(this.expandableSection2);
        ViewDataBinding.executeBindingsOn(this.expandableSection3);
        ViewDataBinding.executeBindingsOn(this.expandableSection1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }
}
