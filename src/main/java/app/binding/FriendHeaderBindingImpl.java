/*
 * Concrete binding for a header made of a title text view and a RecyclerView inside a
 * LinearLayout. The constructor maps the root tree into a three-slot array, passes the slots to
 * FriendHeaderBinding and schedules a first pass with invalidateAll. dirtyFlags records what
 * changed, but executeBindings only clears it because no view is written from the model.
 * setVariable accepts one variable id and stores a FavouriteListModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.friends.di.FavouriteListModel;

public class FriendHeaderBindingImpl extends FriendHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * This maps view ids to slots in bindMapping: the title text goes to 1 and the recycler view to
   * 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(my.lorlelin.app.R.id.friend_header_section_tv, 1);
    sViewsWithIds.put(my.lorlelin.app.R.id.friend_favourite_head_recyclerview, 2);
  }

  /**
   * It starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long dirtyFlags = -1;
  public FriendHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FriendHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindMapping) {
    // The value 1 reserves one observable slot, local field id 0, which onFieldChange routes to
    // onChangeVModel; slot 0 of bindMapping is the LinearLayout container.
    super(bindingComponent, root, 1
      , (RecyclerView) bindMapping[2]
      , (TextView) bindMapping[1]
      , (LinearLayout) bindMapping[0]
    );
    // This clears the tag that marked the container for lookup during mapping, which leaves the
    // tag free for other use.
    this.headerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // This overwrites instead of ORing, so earlier bits are dropped; hasPendingBindings
            // only needs a nonzero value.
            dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVModel((FavouriteListModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVModel(FavouriteListModel vModel, int fieldId) {
    // fieldId 0 is the library's id for a change to every property, so only that id marks the
    // binding dirty, and changes to a single property return false.
    if (fieldId == 0) {
      synchronized (this) {
                dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows this binding did not take the variable.
    if (46 == variableId) {
      setVModel((FavouriteListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVModel(@Nullable FavouriteListModel vModel) {
    // This only keeps the reference; executeBindings reads nothing from it, so setting it changes
    // no view.
    this.vModel = vModel;
  }
}
