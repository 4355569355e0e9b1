/*
 * Fills the notification permission screen's title, message and allow button from a
 * NotificationPermissionFragment.Type, and sets the not-now label from an HTML string resource.
 * setType stores the type, sets dirty bit 0x1 and requests a rebind; the constructor and
 * invalidateAll set bit 0x2. executeBindings redraws the three type texts when either bit is set,
 * but rebuilds the not-now label only when 0x2 is set. So a later type change leaves that label
 * untouched.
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
import my.lorlelin.app.notifpermission.NotificationPermissionFragment;

public final class FragmentNotificationPermissionBinding extends ViewDataBinding {

    public final ImageView imgIcon;
    private long mDirtyFlags = -1;
    /**
     * Its title, message and buttonMessage are passed to TextView.setText(int), so they are read
     * as string resource ids.
     */
    private NotificationPermissionFragment.Type mType;
    public final RelativeLayout root;
    public final TextView txtAllow;
    public final TextView txtMessage;
    public final TextView txtNotNow;
    public final TextView txtTitle;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is found by id, in slot 5; slots 0 to 4 hold the root and the four text
        // views, found by tag.
        sViewsWithIds.put(R.id.img_icon, 5);
    }

    private FragmentNotificationPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgIcon = ((ImageView) bindings[5]);
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.txtAllow = ((TextView) bindings[3]);
        txtAllow.setTag(null);
        this.txtMessage = ((TextView) bindings[2]);
        txtMessage.setTag(null);
        this.txtNotNow = ((TextView) bindings[4]);
        txtNotNow.setTag(null);
        this.txtTitle = ((TextView) bindings[1]);
        txtTitle.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // With 0x2 set, the first pass fills both the type texts and the not-now label,
                // even before setType is called.
                mDirtyFlags = 0x2;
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

    public void setType(NotificationPermissionFragment.Type Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies with id 5, the same id setVariable accepts for the type.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setType made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three ids default to 0 and keep that value when no type is set.
        int typeButMessage = 0;
        int typeMessage = 0;
        int typeTitle = 0;
        my.lorlelin.app.notifpermission.NotificationPermissionFragment.Type type = mType;

        // For example, setType after the first pass leaves dirty equal to 0x1. Since 0x1 & 0x3 is
        // non-zero, the three texts update. Since 0x1 & 0x2 is zero, the not-now label is not
        // rebuilt.
        if ((dirtyFlags & 0x3) != 0) {
            if (type != null) {
                // read type.buttonMessage
                typeButMessage = type.buttonMessage;
                // read type.message
                typeMessage = type.message;
                // read type.title
                typeTitle = type.title;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            this.txtAllow.setText(typeButMessage);
            this.txtMessage.setText(typeMessage);
            this.txtTitle.setText(typeTitle);
        }
        if ((dirtyFlags & 0x2) != 0) {

            // Html.fromHtml turns the resource's markup into styled text, and the string is loaded
            // through the label's own resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotNow, android.text.Html.fromHtml(this.txtNotNow.getResources().getString(R.string.notification_permission_not_now)));
        }
    }
    public static FragmentNotificationPermissionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/fragment_notification_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotificationPermissionBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is the BR number each setter reports through notifyPropertyChanged
        switch (variableId) {
            case 5:
                // A wrong type throws ClassCastException; ids other than 5 return false.
                setType((NotificationPermissionFragment.Type) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound in this layout
        return false;
    }
}
