/*
 * Lays out a screen with a swipe-refresh area, a scroll view, a view pager and loading and content
 * groups, while its toolbar, payment details, tool and tab strip come from included layouts.
 * mapBindings fills a 20-slot array from INCLUDES and VIEW_INDICES, and the private constructor
 * passes the typed slots to the superclass and links each child. onFieldChange turns child change
 * events into the low four bits of the dirty mask, and bit 0x10 is kept for invalidateAll.
 * hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner each deal with this
 * binding first and then pass the call to the children in the same order: overlay, banner, footer,
 * header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

/**
 * Binds the calvovia details layout, which owns four included bindings: overlay, payment method
 * details, tool and tab layout. It has no variables of its own. Its work is keeping those children
 * contained, invalidated and executed together.
 */
public class CalvoViaTicketsBinding extends CalvoviaDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_INDICES;
    static {
        // The array has twenty slots. Each setIncludes call names the parent slot that holds the
        // include (0, 2, 3 or 4) and the slot its child binding lands in (7 to 10).
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(0,
                new String[]{"widget_toolbar"},
                new int[]{7},
                new int[]{R.layout.widget_toolbar});
        INCLUDES.setIncludes(2,
                new String[]{"widget_payment_method_details"},
                new int[]{8},
                new int[]{R.layout.widget_payment_method_details});
        INCLUDES.setIncludes(3,
                new String[]{"widget_calvovia_tool"},
                new int[]{9},
                new int[]{R.layout.widget_calvovia_tool});
        INCLUDES.setIncludes(4,
                new String[]{"widget_dmc_go_tab_layout"},
                new int[]{10},
                new int[]{R.layout.widget_dmc_go_tab_layout});
        // Plain views without expressions get the fixed slots 5, 6 and 11 to 19, so the
        // constructor can cast each slot by its position.
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.widgetLayoutLoadingView, 5);
        VIEW_INDICES.put(R.id.tabLayoutLoadingView, 6);
        VIEW_INDICES.put(R.id.refreshLayout, 11);
        VIEW_INDICES.put(R.id.loadingGroup, 12);
        VIEW_INDICES.put(R.id.contentGroup, 13);
        VIEW_INDICES.put(R.id.motionLayoutContentRoot, 14);
        VIEW_INDICES.put(R.id.topSpace, 15);
        VIEW_INDICES.put(R.id.calvoViaTicketEligibleIcon, 16);
        VIEW_INDICES.put(R.id.calvoViaTicketIssuanceMessage, 17);
        VIEW_INDICES.put(R.id.calvoViaTicketsTabsContent, 18);
        VIEW_INDICES.put(R.id.calvoViaTicketsViewPager, 19);
    }

    /**
     * Bits 0x1 to 0x8 mark a changed child reported through onFieldChange, and 0x10 marks a full
     * invalidate. The value -1 sets every bit, so work stays pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ConstraintLayout calvoViaLayout;

    @NonNull
    private final NestedScrollView scrollView;


    public CalvoViaTicketsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_INDICES));
    }

    private CalvoViaTicketsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of locally observed fields, which matches the four cases in
        // onFieldChange. Each cast must match the type mapBindings put in that slot, or a
        // ClassCastException is thrown. The arguments arrive in the superclass's parameter order,
        // not in slot order.
        super(bindingComponent, root, 4
                , (Group) bindings[13]
                , (PaymentMethodDetailsBinding) bindings[8]
                , (ImageView) bindings[16]
                , (MaterialTextView) bindings[17]
                , (ConstraintLayout) bindings[3]
                , (CalvoViaTabLayoutBinding) bindings[10]
                , (LinearLayout) bindings[18]
                , (ViewPager2) bindings[19]
                , (CalvoviaToolBinding) bindings[9]
                , (Group) bindings[12]
                , (MotionLayout) bindings[14]
                , (SwipeRefreshLayout) bindings[11]
                , (View) bindings[6]
                , (WidgetToolbarBinding) bindings[7]
                , (Space) bindings[15]
                , (View) bindings[5]
                , (FrameLayout) bindings[2]
        );
        // Linking a child makes its rebind requests go through this binding instead of being
        // scheduled on their own.
        this.setContainedBinding(this.banner);
        this.container.setTag(null);
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.footer);
        // Slots 0, 1 and 4 are kept in this class rather than in the superclass. Their tags are
        // cleared once mapBindings has found them.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.calvoViaLayout = (ConstraintLayout) bindings[1];
        this.calvoViaLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.setContainedBinding(this.overlay);
        this.frame.setTag(null);
        // setRootTag lets the root view lead back to this binding. invalidateAll comes last
        // because it calls into all four children, so every field above must already be assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true only for field id 0, telling the base class that the change was absorbed. Any
     * other id returns false and leaves the mask unchanged. For example, field id 0 with a clean
     * mask of 0 leaves it at 0x1.
     */
    private boolean onChangePaymentMethodDetails(PaymentMethodDetailsBinding Observable, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule with bit 0x2. For example, a payment change followed by a tab change
     * gives 0x1 | 0x2 = 0x3.
     */
    private boolean onChangeTabLayout(CalvoViaTabLayoutBinding Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x4, so once the three handlers so far have fired on a clean mask, it reads 0x7.
     */
    private boolean onChangeCalvoViaTool(CalvoviaToolBinding Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x8. With every child flagged plus an invalidate, the mask reaches 0x1F.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The binding's own flags are read under the lock, and the children are asked afterwards,
     * outside it. The first true answer ends the check, so a child is queried only when everything
     * before it is clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (overlay.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of or-ing drops any child bits, because 0x10 already covers
                // them.
                dirtyFlags = 0x10L;
        }
        overlay.invalidateAll();
        banner.invalidateAll();
        footer.invalidateAll();
        header.invalidateAll();
        // The children are reset first. Because they are contained, their own rebind requests also
        // reach this binding, and this call schedules the pass that runs them.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read. Nothing here depends on which bit was set, so
        // each pass runs every child's pending bindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.overlay);
        executeBindingsOn(this.banner);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any lifecycle-aware observation inside them follows
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.overlay.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 payment details, 1 tab layout, 2 tool and 3 overlay. Any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodDetails((PaymentMethodDetailsBinding) object, fieldId);
            case 1 :
                return onChangeTabLayout((CalvoViaTabLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCalvoViaTool((CalvoviaToolBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
}
