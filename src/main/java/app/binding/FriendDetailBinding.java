/*
 * Fills the friend detail dialog from a single Friend variable. setFriend stores it, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then reads the friend's name, notes, phone parts
 * and favourite flag and writes them into four views. invalidateAll uses bit 0x2, and both bits
 * fall under the 0x3 mask that gates the work, so either a new friend or a full invalidation
 * refreshes every bound view. The remaining slots of the 14-slot array are only located by id for
 * the superclass to expose.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import androidx.appcompat.content.res.AppCompatResources;

public class FriendDetailBinding extends FriendsDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRoot;
    /**
     * All ones until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FriendDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 is the root, 1 to 4 hold the tagged views that receive values, and 5
        // to 13 are the id-only views listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FriendDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields: the friend is a plain variable, so onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0, (TextView) bindings[10], (ImageView) bindings[1], (TextView) bindings[13], (LinearLayout) bindings[11], (ImageView) bindings[7], (TextView) bindings[12], (LinearLayout) bindings[9], (MaterialEditText) bindings[4], (PucGradientCircleImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[2], (LinearLayout) bindings[8], (TextView) bindings[3]);
        this.avatarIcon.setTag(null);
        this.inputField.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; it replaces any pending 0x1 because the 0x3 mask
            // treats both alike.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        
        boolean elementsFriendFavourite = false;
        Drawable avatarIconDrawable = null;
        java.lang.String elementsFriendConsumerName = null;
        java.lang.String footerViewString = null;
        java.lang.String elementsFriendMobileCountryCode = null;
        java.lang.String elementsFriendNotes = null;
        java.lang.String elementsFriendMobileNum = null;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setFriend that arrives during this
            // pass sets a fresh bit and triggers another pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The friend is read once into a local, so every read below uses the same object even if
        // setFriend runs meanwhile.
        Friend elementsfriend = this.mFriend;

        if ((flags & 3L) != 0) {
            // With a null friend the strings stay null and favourite stays false. The text views
            // are then cleared, the unfilled star is chosen, and the footer is still formatted
            // from null arguments.
            if (elementsfriend != null) {
                // read Friend.consumerName
                elementsFriendConsumerName = elementsfriend.getConsumerName();
                // read Friend.mobileNum
                elementsFriendMobileNum = elementsfriend.getMobileNum();
                // read Friend.favourite
                elementsFriendFavourite = elementsfriend.getFavourite();
                // read Friend.notes
                elementsFriendNotes = elementsfriend.getNotes();
                // read Friend.mobileCountryCode
                elementsFriendMobileCountryCode = elementsfriend.getMobileCountryCode();
            }

            flags |= elementsFriendFavourite ? 8L : 4L;

            // Favourite picks the icon: true gives icon_star_active and false gives
            // icon_star_unfilled. AppCompatResources resolves it against the avatar view's
            // context.
            avatarIconDrawable = AppCompatResources.getDrawable(this.avatarIcon.getContext(), elementsFriendFavourite ? R.drawable.icon_star_active : R.drawable.icon_star_unfilled);
            // The footer text is app_mobile_num formatted with the country code as the first
            // argument and the number as the second.
            footerViewString = this.footerView.getResources().getString(R.string.app_mobile_num, elementsFriendMobileCountryCode, elementsFriendMobileNum);
        }

        // Uses the same 0x3 mask as above, so views are written only in passes that just computed
        // their values.
        if ((flags & 3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarIcon, avatarIconDrawable);
            TextViewBindingAdapter.setText(this.inputField, elementsFriendNotes);
            TextViewBindingAdapter.setText(this.titleView, elementsFriendConsumerName);
            TextViewBindingAdapter.setText(this.footerView, footerViewString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        
        // 10 is the Friend variable's id; any other id returns false so the caller knows it was
        // not handled.
        if (10 == variableId) {
            setFriend(((Friend) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriend(Friend Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of property 10 are notified before the rebind that applies the new friend is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    static {
        // Id-only views at slots 5 to 13; they receive no values here and are reached through the
        // superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_head_ll, 5);
        sViewsWithIds.put(R.id.profile_circle_head, 6);
        sViewsWithIds.put(R.id.friend_detail_remove, 7);
        sViewsWithIds.put(R.id.profile_head_name_ll, 8);
        sViewsWithIds.put(R.id.friend_dialog_edit_ll, 9);
        sViewsWithIds.put(R.id.edit_note_link, 10);
        sViewsWithIds.put(R.id.friend_detail_menu, 11);
        sViewsWithIds.put(R.id.friend_detail_send_money, 12);
        sViewsWithIds.put(R.id.friend_detail_lucky_money, 13);
    }
}
