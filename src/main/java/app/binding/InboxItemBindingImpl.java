/*
 * Shows one InboxItem in a row: an unread icon, an avatar chosen from the message type, and two
 * text views. setVModel registers the item as an observable, so its change notifications arrive in
 * onFieldChange, which sets dirty bit 0x1. executeBindings takes and clears mDirtyFlags under the
 * lock. It skips all work unless bit 0x1 or the invalidate-all bit 0x2 is set, and then it rereads
 * every field of the item and rewrites every bound view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbeza.presto.deals.ui.inbox.InboxItem;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

public class InboxItemBindingImpl extends InboxItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions still need references, so their ids map to slots 5 to 7 of the
        // eight-slot array; mapBindings fills slots 0 to 4 from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.iv_arrow_inbox, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.separatorLine, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.outstandingSeparator, 7);
    }
    private long mDirtyFlags = -1L;
    public InboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which setVModel uses for the item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (PucGradientCircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full pass rewrites every view.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setVModel((InboxItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVModel(@Nullable InboxItem VModel) {
        // Replaces whatever was registered in slot 0, so only the current item's notifications
        // reach onFieldChange.
        updateRegistration(0, VModel);
        this.vModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVModel((InboxItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModel(InboxItem VModel, int fieldId) {
        // Only fieldId 0 marks the item dirty and returns true; notifications for any other
        // property id are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vModelIsMsgReadInvisibleIconVisibleI = 0;
        String vModelMsgType = null;
        String vModelTransferDate = null;
        String vModelMsgBody = null;
        String vModelTitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vModelIsMsgRead = false;
        com.obbeza.presto.deals.ui.inbox.InboxItem vModel = this.vModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and vModelIsMsgRead stays false, so the
                // icon is shown and the text views receive null.
                if (vModel != null) {
                    // read vModel.msgBody
                    vModelMsgBody = vModel.getMsgBody();
                    // read vModel.transferDate
                    vModelTransferDate = vModel.getTransferDate();
                    // read vModel.msgType
                    vModelMsgType = vModel.getMsgType();
                    // read vModel.title
                    vModelTitle = vModel.getTitle();
                    // read vModel.isMsgRead
                    vModelIsMsgRead = vModel.isMsgRead();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vModelIsMsgRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vModel.isMsgRead ? View.INVISIBLE : View.VISIBLE
                vModelIsMsgReadInvisibleIconVisibleI = ((vModelIsMsgRead) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(vModelIsMsgReadInvisibleIconVisibleI);
            // The avatar is chosen from the message type alone.
            com.obbeza.presto.deals.ui.inbox.InboxItem.loadImage(this.avatar, vModelMsgType);
            // titleText first gets the raw transfer date and is then handed with that date to
            // InboxItem.getDate; dateText is filled by InboxItem.setTitle from the type, title and
            // body.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vModelTransferDate);
            com.obbeza.presto.deals.ui.inbox.InboxItem.getDate(this.titleText, vModelTransferDate);
            com.obbeza.presto.deals.ui.inbox.InboxItem.setTitle(this.dateText, vModelMsgType, vModelTitle, vModelMsgBody);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vModel
        flag 1 (0x2L): null
    flag mapping end*/
}
