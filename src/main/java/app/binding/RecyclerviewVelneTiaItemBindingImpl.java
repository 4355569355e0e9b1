/*
 * Binds one contact row to a ContactItem, vModel, and observes it so that its property changes
 * rebind the row. setVModel registers the item as observed field 0 and sets bit 0x1;
 * onChangeVModel maps any-property changes to 0x1 and property 35 to 0x2; invalidateAll uses 0x4.
 * executeBindings reads name, nickname, section flag and avatar path only when 0x1 or 0x4 is set,
 * but recomputes the check image on any of the three bits. A change of property 35 alone therefore
 * only swaps the selected drawable. A reused ContactClickListener forwards taps on the invite
 * layout to the item's onItemClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.friends.velnetia.ContactItem;
import com.obbeza.presto.deals.utils.AppUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import my.lorlelin.app.R;
import androidx.appcompat.content.res.AppCompatResources;

public class RecyclerviewVelneTiaItemBindingImpl extends RecyclerviewVelneTiaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Only this LinearLayout is found by id, in slot 7. Slots 0 to 6 are the other views,
        // located by their binding tags, which is why mapBindings is asked for 8 slots.
        viewIdMap.put(R.id.add_from_contacts_name_ll, 7);
    }
    // listeners
    @Nullable
    private RecyclerviewVelneTiaItemBindingImpl.ContactClickListener mVModelOnItemClickAndroidViewViewOnClickListener;

    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public RecyclerviewVelneTiaItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private RecyclerviewVelneTiaItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 reserves the one observed slot, which setVModel fills with the
        // ContactItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.inviteLayout.setTag(null);
        this.statusText.setTag(null);
        this.emailText.setTag(null);
        this.checkImage.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks everything invalid; on its own it passes both the 0x5 and the 0x7 masks,
            // so every view is refreshed.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVModel((ContactItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModel(ContactItem VModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // fieldId 0 means the item reported that all its properties changed, which refreshes
            // the same views as setting a new item.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // Property 35 gets its own bit 0x2, which only the 0x7 mask covers. Example: flags 0x2
            // give 0x2 & 0x5 = 0, which skips names and avatar, and 0x2 & 0x7 = 2, which updates
            // the check image.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String VModelContactName = null;
        java.lang.String vModelNickName = null;
        java.lang.String vModelIndexLetter = null;
        java.lang.String VModelGetAvatarPath = null;
        int VModelIsSectionViewVISIBLEViewGONE = 0;
        int VModelContactNameEmptyViewGONEViewVISIBLE = 0;
        Drawable selectedDrawable = null;
        RecyclerviewVelneTiaItemBindingImpl.ContactClickListener vModelOnItemClickAndroidViewViewOnClickListener = null;
        ContactItem vModel = this.mVModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bits 0x1 and 0x4: a new item or a full invalidation re-reads every text, visibility,
            // avatar and listener value.
            if ((dirtyFlags & 0x5L) != 0) {
                    int VModelIsSection = 0;
                    // With a null item the texts and avatar path stay null, isSection stays 0 and
                    // the listener stays null, so the invite layout loses its click listener.
                    if (vModel != null) {
                        if (this.mVModelOnItemClickAndroidViewViewOnClickListener == null) {
                            // The listener is created once, on the first bind with a non-null
                            // item, and repointed at each later item so rebinding does not
                            // allocate a new listener. setValue returns it for a non-null item, so
                            // the listener attached below always has an item to call.
                            this.mVModelOnItemClickAndroidViewViewOnClickListener = new RecyclerviewVelneTiaItemBindingImpl.ContactClickListener();
                        }
                        // is VModel.onItemClick(android.view.View)
                        vModelOnItemClickAndroidViewViewOnClickListener = this.mVModelOnItemClickAndroidViewViewOnClickListener.setValue(vModel);
                        // read VModel.contactName
                        VModelContactName = vModel.getContactName();
                        // read VModel.nickName
                        vModelNickName = vModel.getNickName();
                        // read VModel.isSection
                        VModelIsSection = vModel.getIsSection();
                        // read VModel.avatarPath
                        VModelGetAvatarPath = vModel.getAvatarPath();
                    }


                    // A null or an empty contact name both hide nameText, since TextUtils.isEmpty
                    // treats them the same.
                    boolean VModelContactNameEmpty = TextUtils.isEmpty(VModelContactName);
                    vModelIndexLetter = AppUtils2.getIndexLetter(vModelNickName);
                    // Only isSection == 1 makes emailText visible; 0 or any other value gives
                    // GONE.
                    boolean VModelIsSectionInt1 = VModelIsSection == 1;
                if((dirtyFlags & 0x5L) != 0) {
                    if(VModelIsSectionInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read VModel.isSection == 1 ? View.VISIBLE : View.GONE
                VModelIsSectionViewVISIBLEViewGONE = VModelIsSectionInt1 ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x5L) != 0) {
                    if(!VModelContactNameEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !(VModel.contactName.empty) ? View.VISIBLE : View.GONE
                VModelContactNameEmptyViewGONEViewVISIBLE = !VModelContactNameEmpty ? View.VISIBLE : View.GONE;
            }
            // read VModel.selected == 1
            boolean VModelSelectedInt1 = (vModel != null ? vModel.getSelected() : 0) == 1;
            if((dirtyFlags & 0x7L) != 0) {
                    if(VModelSelectedInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
            // A null item counts as not selected and shows the unselected drawable. The drawable
            // is looked up with checkImage's context on every pass that has any of the three bits
            // set.
            selectedDrawable = AppCompatResources.getDrawable(this.checkImage.getContext(), VModelSelectedInt1 ? R.drawable.ic_friend_selected : R.drawable.ic_friend_unselected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, VModelContactName);
            this.nameText.setVisibility(VModelContactNameEmptyViewGONEViewVISIBLE);
            // Avatar loading goes through ContactItem's static loadImage with the raw path, which
            // is null when there is no item.
            ContactItem.loadImage(this.avatarImage, VModelGetAvatarPath);
            this.inviteLayout.setOnClickListener(vModelOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.statusText, vModelNickName);
            TextViewBindingAdapter.setText(this.emailText, vModelIndexLetter);
            this.emailText.setVisibility(VModelIsSectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkImage, selectedDrawable);
        }
    }
    @Override
    public void setVModel(@Nullable ContactItem VModel) {
        // Registering before storing moves the observation to the new item, so changes on a
        // previously bound item stop reaching onFieldChange.
        updateRegistration(0, VModel);
        this.mVModel = VModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 46 is the variable id for vModel, the same id setVariable matches.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setVModel((ContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public static class ContactClickListener implements android.view.View.OnClickListener{
        private com.obbeza.presto.deals.ui.friends.velnetia.ContactItem value;
        public ContactClickListener setValue(com.obbeza.presto.deals.ui.friends.velnetia.ContactItem value) {
            this.value = value;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue only hands out
            // this for a non-null item.
            this.value.onItemClick(arg0);
        }
    }
}
