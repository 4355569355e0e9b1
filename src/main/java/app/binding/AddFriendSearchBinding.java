/*
 * Binds an add-friend search layout to an AddFriendMobileViewModel: the view model's Friend fills
 * an avatar image, a name text and a mobile-number text, and a toolbar binding and a form-field
 * binding are nested inside it. All changes are tracked in the bitmask mDirtyFlags: 0x1 for the
 * form-field include, 0x2 for the toolbar include, 0x4 for the view model and 0x8 for a full
 * invalidation. setViewModel, invalidateAll and onFieldChange only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the object lock, pushes Friend data to the
 * views when 0x4 or 0x8 is set, then runs both nested bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public class AddFriendSearchBinding extends AddFriendMobileBinding {

    /**
     * Declares two included layouts: the toolbar include sits inside the view at bindings index 0
     * and its binding lands in slot 5; the edit-text include sits inside index 1 and lands in slot
     * 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array, for
     * example buttonSearch to slot 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 slots in all: 0 to 4 are tagged views, 5 and 6 the include bindings, and 7 to 12 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"widget_toolbar"}, new int[] {5}, new int[] {R.layout.widget_toolbar});
        sIncludes.setIncludes(1, new String[] {"widget_form_fill_edit_text"}, new int[] {6}, new int[] {R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.buttonSearch, 8);
        sViewsWithIds.put(R.id.add_friend_search_results_tv, 9);
        sViewsWithIds.put(R.id.addFriendSearchNoUserTv, 10);
        sViewsWithIds.put(R.id.addFriendSearchResultRoot, 11);
        sViewsWithIds.put(R.id.addFriendText, 12);
    }

    private final LinearLayout rootLayout;
    private final RelativeLayout searchResultLayout;
    private final TextView phoneText;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1;

    public AddFriendSearchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the 13-element array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddFriendSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two indices that onFieldChange
        // handles.
        super(bindingComponent, root, 2, (PucGradientCircleImageView) bindings[2], (WidgetToolbarBinding) bindings[5], (TextView) bindings[3],
                (WidgetFormFillEditTextBinding) bindings[6], (TextView) bindings[10], (RelativeLayout) bindings[11], (TextView) bindings[9],
                (TextView) bindings[12], (MaterialButton) bindings[8], (View) bindings[7]);
        this.avatarImage.setTag(null);
        // Links the toolbar binding to this parent, so its rebind requests go through this
        // binding.
        setContainedBinding(headerBinding);
        this.titleText.setTag(null);
        setContainedBinding(phoneInputBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchResultLayout = (RelativeLayout) bindings[1];
        this.searchResultLayout.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked because setters and onFieldChange OR bits into the same field.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings runs them.
        if(headerBinding.hasPendingBindings()) {
            return true;
        }
        if(phoneInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than OR-ed; 0x8 lies inside the 0xc mask, so the next
            // pass rebinds the Friend views even when no view model was ever set.
            mDirtyFlags = 8;
        }
        headerBinding.invalidateAll();
        phoneInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object var, int condition) {
        // index is the local field slot: 0 is the form-field include and 1 the toolbar; any other
        // index returns false.
        switch (index) {
            case 0:
                return onChangeIncludedFormField(((WidgetFormFillEditTextBinding) var), condition);
            case 1:
                return onChangeIncludedToolbar(((WidgetToolbarBinding) var), condition);
            default:
                return false;
        }

    }
    private boolean onChangeIncludedToolbar(WidgetToolbarBinding includedToolbar, int condition) {
        // Only condition 0 sets bit 0x2 and returns true, which asks for a rebind; any other
        // condition changes nothing.
        switch(condition) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedFormField(WidgetFormFillEditTextBinding includedFormField, int condition) {
        // Only condition 0 sets bit 0x1 and returns true; any other condition returns false.
        switch(condition) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Friend friendModel = null;
        String mobileNum = null;
        String consumerName = null;
        String avatarPath = null;

        AddFriendMobileViewModel model = this.mViewModel;

        // 0xc covers the view-model bit 0x4 and the full-invalidate bit 0x8, so a toolbar-only
        // (0x2) or form-field-only (0x1) change skips this; a null model or a null Friend leaves
        // all three strings null.
        if ((dirtyFlags & 0xcL) != 0) {

                    friendModel = model != null ? model.getFriend() : null;

                    if (friendModel != null) {
                        mobileNum = friendModel.getMobileNum();
                        consumerName = friendModel.getConsumerName();
                        avatarPath = friendModel.getAvatarPath();
                    }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // This also runs with null strings, so setting a null view model pushes null to the
            // avatar, name and number views.
            AddFriendMobileViewModel.avatarPath(this.avatarImage, avatarPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, consumerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, mobileNum);
        }
        // The nested bindings run after this binding's own views are set.
        executeBindingsOn(headerBinding);
        executeBindingsOn(phoneInputBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        phoneInputBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 48 is the view-model variable id; any other id returns false and stores nothing.
        if (48 == variableId) {
            setViewModel((AddFriendMobileViewModel) variable);
        } 
        else {
            variableSet = false;
        }  
            return variableSet;
    }

    @Override
    public void setViewModel (AddFriendMobileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told that variable 48 changed.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

}
