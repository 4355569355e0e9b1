/*
 * Binds a sort-option layout: a LinearLayout root holding an ImageView (imgSort) and a TextView
 * (txtSort). The binding has no variables and no observed fields. The constructor maps a
 * three-slot array, passes the two views to SearchSortByBinding, clears the root's marker tag and
 * requests a first rebind. executeBindings only resets the dirty mask, because no expression is
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemSearchSortByBinding extends SearchSortByBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(my.lorlelin.app.R.id.imgSort, 1);
    viewIds.put(my.lorlelin.app.R.id.txtSort, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemSearchSortByBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 holds the root at slot 0, imgSort at slot 1 and txtSort at slot 2. There are no
    // includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }
  private ItemSearchSortByBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the argument order matches slot order: the image from slot 1, then the text from slot
    // 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for a full rebind.
        mDirtyFlags = 0x1L;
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
    // With no child bindings, pending state depends only on this mask.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the mask ends the pending state, and nothing else needs updating.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
