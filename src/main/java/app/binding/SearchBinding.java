/*
 * Binds a search screen whose only child binding is an included recent_search_fragment,
 * emptyInclude. The other views are located by resource id and handed to the base class. The
 * included binding is registered in the constructor, so its reports arrive as local field 0 and
 * set bit 0x1. invalidateAll sets bit 0x2 and cascades to the child. hasPendingBindings is true
 * when either level has work. executeBindings clears the flags and runs the child's pending
 * bindings. No variables or view values belong to this binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obbeza.presto.deals.search.ClearableEditText;

import my.lorlelin.app.R;

public class SearchBinding extends FragmentSearchRevampBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        // There are ten slots. The recent_search_fragment layout is included inside the
        // LinearLayout at slot 1 and bound at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"recent_search_fragment"}, new int[]{2}, new int[]{R.layout.recent_search_fragment});
        // The search field, back icon, cancel text, autocomplete list, scroll view, tabs and pager
        // are found by id and placed in slots 3 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSearch, 3);
        sViewsWithIds.put(R.id.backIcon, 4);
        sViewsWithIds.put(R.id.txtCancel, 5);
        sViewsWithIds.put(R.id.rvAutoComplete, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    @SuppressWarnings("UnusedDeclaration")
    public SearchBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 10 must exceed every slot index used, and 9 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // There is one observed local field, id 0, for the included recent-search binding. Slot 0
        // goes to the base class as rootLayout.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4] // ImageView: backIcon
                , (NestedScrollView) bindings[7] // NestedScrollView: nestedScrollView
                , (RecentSearchFragmentBinding) bindings[2] // RecentSearchFragmentBinding: emptyInclude
                , (ConstraintLayout) bindings[0] // ConstraintLayout: rootLayout
                , (RecyclerView) bindings[6] // RecyclerView: rvAutoComplete
                , (TabLayout) bindings[8] // TabLayout: tabs
                , (TextView) bindings[5] // TextView: txtCancel
                , (ClearableEditText) bindings[3] // ClearableEditText: txtSearch
                , (ViewPager2) bindings[9] // ViewPager2: viewPager
        );
        //  views
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // The child sends its change reports and rebind requests to this binding.
        setContainedBinding(this.emptyInclude);
        this.containerLayout.setTag(null);
        View mainView = root;
        setRootTag(mainView);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0) {
                return true;
            }
        }
        // A pending child keeps the screen reported as pending even when this binding's own flags
        // are zero.
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the single field bit 0x1, and assigning it replaces that bit.
            mDirtyFlags = 0x2L;
        }
        emptyInclude.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 exists, so any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeRecentSearchBinding((RecentSearchFragmentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecentSearchBinding(RecentSearchFragmentBinding RecentSearchBinding, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                // Setting the bit keeps hasPendingBindings true until the next executeBindings
                // clears it.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
    public boolean setVariable(int variableId, Object variableValue) {
        // No variables are declared, so the value is not stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change it reports during its bind
            // marks this binding pending again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes under the same lifecycle owner as the parent.
        emptyInclude.setLifecycleOwner(lifecycleOwner);
    }
}
