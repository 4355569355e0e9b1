/*
 * Holds typed references to the notification reminder layout's views and binds one value: the
 * not-now label, set from the same HTML string resource the permission screen uses. The
 * constructor sets dirty bit 0x1 and requests a rebind, and executeBindings sets the label when
 * that bit is set. The layout has no variables, so that happens only on the first pass and after
 * invalidateAll.
 */
package my.lorlelin.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.lorlelin.app.R;

public final class FragmentNotificationReminderBinding extends ViewDataBinding {

    public final ImageView btnClose;
    public final View divider;
    public final ImageView imgDetail;
    private long mDirtyFlags = -1;
    public final RelativeLayout root;
    public final RelativeLayout top;
    public final TextView txtMessage;
    public final TextView txtNotNow;
    public final TextView txtOpenSetting;
    public final TextView txtTitle;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by id. Slot 0 (the root) and slot 1 (the not-now label) are found by
     * tag, and only those two have their tag cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.txt_message, 6);
        sViewsWithIds.put(R.id.img_detail, 7);
        sViewsWithIds.put(R.id.txt_open_setting, 8);
    }

    private FragmentNotificationReminderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnClose = ((ImageView) bindings[4]);
        this.divider = ((View) bindings[5]);
        this.imgDetail = ((ImageView) bindings[7]);
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.top = ((RelativeLayout) bindings[2]);
        this.txtMessage = ((TextView) bindings[6]);
        this.txtNotNow = ((TextView) bindings[1]);
        txtNotNow.setTag(null);
        this.txtOpenSetting = ((TextView) bindings[8]);
        this.txtTitle = ((TextView) bindings[3]);
        setRootTag(root);
        synchronized(this) {
                // Bit 0x1 makes the first pass set the not-now label.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a rebind requested during this pass runs
            // again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {

            // Html.fromHtml parses the resource's markup into styled text before
            // TextViewBindingAdapter sets it on the label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotNow, android.text.Html.fromHtml(this.txtNotNow.getResources().getString(R.string.notification_permission_not_now)));
        }
    }
    public static FragmentNotificationReminderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/fragment_notification_reminder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotificationReminderBinding(bindingComponent, view);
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
