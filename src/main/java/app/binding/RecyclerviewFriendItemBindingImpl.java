/*
 * Binds one friend-list row to a FriendItemViewModel: avatar, name, notes, an index letter for
 * section rows and a selection chevron. The model is observed through registration slot 0, so
 * onFieldChange turns field 0 into bit 0x1 and field 35 into bit 0x2, setVModel also sets 0x1, and
 * invalidateAll sets 0x4. executeBindings recomputes text, visibility and the click listener only
 * for bits 0x1 or 0x4 (mask 0x5), but recomputes the selection look for any of the three bits. A
 * field-35 change therefore refreshes only alpha, chevron and the selection image load.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import friends.FriendItemViewModel;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class RecyclerviewFriendItemBindingImpl extends RecyclerviewFriendItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.friend_item_name_ll, 7);
  }

  private long mDirtyFlags = -1L;

  /**
   * Created once and repointed at each new model by setValue; on that path the model is non-null,
   * so the same instance is returned.
   */
  private FriendItemClickListener vModelOnItemClickAndroidViewViewFriendItemViewModelOnItemClick;

  public RecyclerviewFriendItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecyclerviewFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single registration slot used in
    // setVModel.
    super(bindingComponent, root, 1
        , (PucGradientCircleImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[0]
        );
    this.avatar.setTag(null);
    this.nameContainer.setTag(null);
    this.nameText.setTag(null);
    this.statusText.setTag(null);
    this.detailText.setTag(null);
    this.chevron.setTag(null);
    this.actionContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (46 == variableId) {
      setVModel((FriendItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVModel(FriendItemViewModel VModel) {
    // Registering before storing the field moves observation from the old model to the new one.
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
        return onChangeVModel((FriendItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVModel(FriendItemViewModel VModel, int fieldId) {
    // fieldId 0 marks the same bit as replacing the model, so the whole row is recomputed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FriendItemViewModel vModel = this.vModel;
    String vModelAvatarPathString = null;
    FriendItemClickListener itemClickListener;
    String nickNameString;
    Drawable selectionDrawable;
    int notesVisibility;
    float avatarAlpha;
    String vModelNotesString;
    int indexVisibility;
    int vModelSelected;
    String indexLetter;

    if ((dirtyFlags & 0x7L) != 0) {
        // Bits 0x1 and 0x4 mean the model was replaced, changed as a whole, or everything was
        // invalidated.
        long modelDirtyFlags = dirtyFlags & 0x5L;
        if (modelDirtyFlags != 0) {
            int isSection;
            String vModelNickName = null;
            if (vModel != null) {
                FriendItemClickListener listener = vModelOnItemClickAndroidViewViewFriendItemViewModelOnItemClick;
                if (listener == null) {
                    listener = new FriendItemClickListener();
                    vModelOnItemClickAndroidViewViewFriendItemViewModelOnItemClick = listener;
                }
                itemClickListener = listener.setValue(vModel);
                vModelNickName = vModel.getNickName();
                isSection = vModel.getIsSection();
                vModelNotesString = vModel.getNotes();
                vModelAvatarPathString = vModel.getAvatarPath();
            }
            else {
                itemClickListener = null;
                vModelNotesString = null;
                vModelAvatarPathString = null;
                isSection = 0;
            }
            // Called even when vModel is null, in which case it receives a null nickname.
            indexLetter = AppUtils2.getIndexLetter(vModelNickName);
            // Only an exact value of 1 counts as a section; 0 or 2, for example, both hide the
            // index letter.
            boolean section = isSection == 1;
            // TextUtils.isEmpty is true for null as well as zero-length notes, so either hides
            // statusText.
            boolean noNotes = TextUtils.isEmpty(vModelNotesString);
            if (modelDirtyFlags != 0) {
                if (section) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noNotes) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            notesVisibility = noNotes ? View.GONE : View.VISIBLE;
            indexVisibility = section ? View.VISIBLE : View.GONE;
            nickNameString = vModelNickName;
        }
        else {
            // These defaults are never applied, because the 0x5 block that would use them is
            // skipped in the same pass.
            itemClickListener = null;
            nickNameString = null;
            vModelNotesString = null;
            indexLetter = null;
            notesVisibility = 0;
            indexVisibility = 0;
        }
        // Read on every pass that gets here, including a field-35-only change, since the selection
        // look depends on the model's current value rather than on which bit was set.
        if (vModel != null) {
            vModelSelected = vModel.getSelected();
        }
        else {
            vModelSelected = 0;
        }
        boolean selected = vModelSelected == 1;
        if ((dirtyFlags & 0x7L) != 0) {
            if (selected) {
                    dirtyFlags |= 0x440L;
            }
            else {
                    dirtyFlags |= 0x220L;
            }
        }
        // getSelected() equal to 1 dims the avatar to half opacity and picks ic_friend_selected;
        // any other value keeps full opacity and ic_friend_unselected, resolved through the
        // chevron's context.
        avatarAlpha = selected ? 0.5f : 1.0f;
        selectionDrawable = selected ? AppCompatResources.getDrawable(this.chevron.getContext(), R.drawable.ic_friend_selected)
                : AppCompatResources.getDrawable(this.chevron.getContext(), R.drawable.ic_friend_unselected);
    }
    else {
        indexLetter = null;
        vModelNotesString = null;
        selectionDrawable = null;
        itemClickListener = null;
        nickNameString = null;
        notesVisibility = 0;
        indexVisibility = 0;
        avatarAlpha = 0f;
        vModelSelected = 0;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // View.setAlpha exists only from API 11, so older builds skip the dimming.
        if(getBuildSdkInt() >= 11) {
            this.avatar.setAlpha(avatarAlpha);
        }
        // On a full rebind this int overload of loadImage runs first and the path overload below
        // runs second; on a field-35-only change only this one runs.
        FriendItemViewModel.loadImage(this.avatar, vModelSelected);
        ImageViewBindingAdapter.setImageDrawable(this.chevron, selectionDrawable);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        FriendItemViewModel.loadImage(this.avatar, vModelAvatarPathString);
        // itemClickListener is null when vModel is null, which removes any earlier click listener
        // from the name container.
        this.nameContainer.setOnClickListener(itemClickListener);
        TextViewBindingAdapter.setText(this.nameText, nickNameString);
        TextViewBindingAdapter.setText(this.statusText, vModelNotesString);
        this.statusText.setVisibility(notesVisibility);
        TextViewBindingAdapter.setText(this.detailText, indexLetter);
        this.detailText.setVisibility(indexVisibility);
    }
  }

    /**
     * Forwards each click to the model it was last given; setValue returns null for a null model,
     * so in that case no listener is attached.
     */
    public static class FriendItemClickListener implements View.OnClickListener {
        private FriendItemViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0);
        }
        public FriendItemClickListener setValue(FriendItemViewModel value) {
            this.value= value;
            return  (value== null ? null: this);
        }
    }
}
