/*
 * Locates a FrameLayout container and a RecyclerView and passes both to the superclass. No values
 * are bound. The binding keeps a single dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WalletLayoutsBinding extends ItemWalletPageLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list id takes slot 1 and the root takes slot 0, hence two slots for mapBindings.
    sViewsWithIds.put(my.lorlelin.app.R.id.walletLayouts, 1);
  }

  private long mDirtyFlags = -1L;
  public WalletLayoutsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private WalletLayoutsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The container (slot 0) comes before the list (slot 1), following the superclass constructor.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 stays set until executeBindings runs, so hasPendingBindings returns true in between.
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
    return false;
  }

  /**
   * flag mapping
   * flag 0 (0x1L): null
   * flag mapping end
   */
}
