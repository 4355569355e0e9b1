/*
 * Holds typed references to the walkthrough layout's seven views and binds no data to them. The
 * constructor maps the views, sets dirty bit 0x1 and requests a rebind. executeBindings only
 * clears that bit, so no binding pass changes a view.
 */
package my.lorlelin.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import my.lorlelin.app.R;

public final class ActivityWorkThroughBinding extends ViewDataBinding {

    public final ViewPager coachViewPager;
    public final RelativeLayout frame;
    public final HorizontalScrollView hsv;
    public final ImageView imgBg;
    public final ImageView imgGetStartedDark;
    public final ImageView imgGetStartedRed;
    private long mDirtyFlags = -1;
    public final LinearLayout pageMark;
    private static final IncludedLayouts sIncludes = null;
    /**
     * All views except the root are found by id, in slots 1 to 6; the root in slot 0 is found by
     * its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hsv, 1);
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.coach_view_pager, 3);
        sViewsWithIds.put(R.id.page_mark, 4);
        sViewsWithIds.put(R.id.img_get_started_red, 5);
        sViewsWithIds.put(R.id.img_get_started_dark, 6);
    }

    private ActivityWorkThroughBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coachViewPager = ((ViewPager) bindings[3]);
        this.frame = ((RelativeLayout) bindings[0]);
        // The root was the only view mapped by tag, so only its tag is cleared.
        frame.setTag(null);
        this.hsv = ((HorizontalScrollView) bindings[1]);
        this.imgBg = ((ImageView) bindings[2]);
        this.imgGetStartedDark = ((ImageView) bindings[6]);
        this.imgGetStartedRed = ((ImageView) bindings[5]);
        this.pageMark = ((LinearLayout) bindings[4]);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No setter sets a bit, so this is true only before the first executeBindings and after
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass consists of clearing the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    public static ActivityWorkThroughBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/activity_work_through_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWorkThroughBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound in this layout
        return false;
    }
}
