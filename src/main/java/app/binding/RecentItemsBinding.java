/*
 * Locates the views of a recent-search layout, with a header text, a clear-all button and a
 * RecyclerView inside a ConstraintLayout root, and passes them to the superclass. No values are
 * bound. A single dirty bit is set by invalidateAll and reset by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecentItemsBinding extends RecentSearchFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Three ids take slots 1 to 3 and the root takes slot 0, hence the four slots passed to
    // mapBindings.
    sViewsWithIds.put(my.lorlelin.app.R.id.textHeader, 1);
    sViewsWithIds.put(my.lorlelin.app.R.id.btnClearAllRecent, 2);
    sViewsWithIds.put(my.lorlelin.app.R.id.recentItemsRecyclerView, 3);
  }
  private long mDirtyFlags = -1L;
  public RecentItemsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecentItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters: button (2), list (3), root (0), header (1).
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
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
        // Setting 0x1 makes hasPendingBindings return true until the scheduled executeBindings
        // clears it.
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
