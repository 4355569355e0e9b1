/*
 * Connects a fragment layout holding two included sub-bindings to a single User value. setUser, or
 * setVariable with id 44, stores the user, marks bit 0x4 and asks for a rebind, while
 * invalidateAll marks bit 0x8 and also invalidates both includes. executeBindings takes a snapshot
 * of the flags and clears them. When bit 0x4 or 0x8 is set, it derives a logged-in state from the
 * user's login token and writes visibility, clickability and the avatar, badge and name to the
 * views. Every pass then ends by running the two includes' pending bindings; changes the includes
 * report set bits 0x1 and 0x2.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.ui.account.AccountViewModel;

import app.user.User;

/**
 * Binds the account screen to one User variable (id 44) and forwards lifecycle, invalidation and
 * rebinds to the included footerBinding and top banner bindings.
 */
public class AccountBinding extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table holds 33 slots, one per view that mapBindings places, and slots 0 to 32 line
        // up with the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Slot 1 (mContainer) hosts the two includes: the footerBinding lands in slot 9 and the top
        // banner in slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"widget_toolbar", "widget_top_banner"},
            new int[] {9, 10},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar, my.lorlelin.app.R.layout.widget_top_banner});
        // Maps a view id to its slot in the bindings array, so mapBindings can place views that
        // carry an id but get no bound value here; these fill slots 11 to 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.recycler_view, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.settingsRoot, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_settings_my_account, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivShowMoreSettings, 15);
        sViewsWithIds.put(my.lorlelin.app.R.id.buddiesRoot, 16);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_buddies_my_account, 17);
        sViewsWithIds.put(my.lorlelin.app.R.id.rewardCodeRoot, 18);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_reward_code_my_account, 19);
        sViewsWithIds.put(my.lorlelin.app.R.id.referFriendRoot, 20);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_refer_friends_my_account, 21);
        sViewsWithIds.put(my.lorlelin.app.R.id.my_account_tnc_view, 22);
        sViewsWithIds.put(my.lorlelin.app.R.id.termsOfUseRoot, 23);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_tnc_my_account, 24);
        sViewsWithIds.put(my.lorlelin.app.R.id.privacyPolicyRoot, 25);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_privacy_policy_my_account, 26);
        sViewsWithIds.put(my.lorlelin.app.R.id.helpRoot, 27);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_help_my_account, 28);
        sViewsWithIds.put(my.lorlelin.app.R.id.chatWithUsRoot, 29);
        sViewsWithIds.put(my.lorlelin.app.R.id.iconChatWithUsAccount, 30);
        sViewsWithIds.put(my.lorlelin.app.R.id.beOurPartnerRoot, 31);
        sViewsWithIds.put(my.lorlelin.app.R.id.iconBeOurPartnerAccount, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;

    public AccountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 33-entry array built from sIncludes and
        // sViewsWithIds; the private constructor then casts each entry by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: summaryLayout is 0 and footerBinding is 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (app.binding.WidgetTopBannerBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (app.binding.WidgetToolbarBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapBindings has located these views their tags are reset to null; the includes are
        // linked to this binding with setContainedBinding instead.
        this.guestLoginSheet.setTag(null);
        // Links the include in local field 0 to this binding, so it is treated as part of this
        // binding rather than as a separate root.
        setContainedBinding(this.summaryLayout);
        this.adContainer.setTag(null);
        this.menuIcon10.setTag(null);
        // mContainer is held only in this class rather than passed to the parent constructor, and
        // its tag is cleared like the others.
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.balanceLayout.setTag(null);
        this.profileImage.setTag(null);
        this.menuLayout.setTag(null);
        this.badgeIcon.setTag(null);
        setContainedBinding(this.footerBinding);
        this.versionText.setTag(null);
        // invalidateAll sets bit 0x8, so the first pass reads the user even if setUser is never
        // called; with a null user that pass shows the logged-out state: menu GONE, guest sheet
        // VISIBLE.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped; 0x8 alone still
                // passes the 0xc test in executeBindings, so every user-driven view is rewritten.
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated as well, so a full refresh also redoes their own bindings.
        footerBinding.invalidateAll();
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the includes are asked afterwards,
        // outside it, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the only id accepted here; any other id leaves the user unchanged and returns
        // false, so the caller can see the variable was not taken.
        if (44 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        // The field is written before the lock is taken; the lock only guards the flag update.
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of property 44 on this binding are told of the new user; requestRebind then
        // schedules executeBindings, which sees bit 0x4.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes, so any LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 counts: it marks bit 0x1 and returns true; any other field id is reported as
     * not relevant.
     */
    private boolean onChangeTopBanner(app.binding.WidgetTopBannerBinding TopBanner, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same shape as the banner handler, but it marks bit 0x2.
     */
    private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 goes to the banner handler and 1 to the toolbar handler; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBanner((app.binding.WidgetTopBannerBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen under one lock, so a setter running during the rest of
        // this pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are only written to views under the same 0xc mask that computes real
        // values, so they never reach the screen on their own.
        boolean userLoggedIn = false;
        java.lang.String userLoginToken = null;
        java.lang.String userAvatarPath = null;
        int menuVisibility = 0;
        int guestLoginSheetVisibility = 0;
        User userVar = this.user;

        // 0xc is user (0x4) plus full invalidation (0x8); a change in the footerBinding or top banner
        // alone skips these reads.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null user leaves the token and avatar path null, and the logged-in test then
                // treats the token as empty.
                if (userVar != null) {
                    // read user.loginToken
                    userLoginToken = userVar.getLoginToken();
                    // read user.avatarPath
                    userAvatarPath = userVar.getAvatarPath();
                }


                // read !TextUtils.isEmpty(user.loginToken)
                userLoggedIn = !TextUtils.isEmpty(userLoginToken);


            // userLoggedIn, computed just above, is false when the token is null or "", since
            // TextUtils.isEmpty covers both; for example, token "" or a null user both give false.
            if((dirtyFlags & 0xcL) != 0) {
                if(userLoggedIn){
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read !TextUtils.isEmpty(user.loginToken) ? View.VISIBLE : View.GONE
                menuVisibility = ((userLoggedIn) ? (View.VISIBLE) : (View.GONE));
                // read !TextUtils.isEmpty(user.loginToken) ? View.GONE : View.VISIBLE
                guestLoginSheetVisibility = ((userLoggedIn) ? (View.GONE) : (View.VISIBLE));

        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The two visibilities are always opposite: logged in shows the menu icon and menu
            // layout and hides the guest login sheet, and logged out does the reverse.
            this.guestLoginSheet.setVisibility(guestLoginSheetVisibility);
            this.menuIcon10.setVisibility(menuVisibility);
            // balanceLayout accepts clicks only while logged in.
            this.balanceLayout.setClickable(userLoggedIn);
            // The avatar, the red badge and the name text are set through AccountViewModel's
            // static helpers; userVar and the avatar path may be null here and are passed as they
            // are.
            AccountViewModel.loadImage(this.profileImage, userAvatarPath);
            this.menuLayout.setVisibility(menuVisibility);
            AccountViewModel.setRedBadge(this.badgeIcon, userVar);
            AccountViewModel.setUserName(this.versionText, userVar);
        }
        // Includes run their own pending bindings last, on every pass, whichever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(summaryLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryLayout
        flag 1 (0x2L): footerBinding
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
}
