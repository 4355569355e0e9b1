/*
 * Binds a layout with a LinearLayout root and one TextView (the detail id) to a binding that has
 * no variables and no observed fields. mapBindings fills a two-slot array, with the root in slot 0
 * and the text view in slot 1. The constructor passes these to O2oVoucherSimpleBinding and
 * schedules a first rebind. Because nothing is bound, executeBindings only clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemO2oVoucherSimpleBinding extends O2oVoucherSimpleBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(my.lorlelin.app.R.id.detail, 1);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemO2oVoucherSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 covers the root at slot 0 and the single mapped id at slot 1. No includes are
    // declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
  }
  private ItemO2oVoucherSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means onFieldChange has nothing to track.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 exists, and it marks a full rebind as pending.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // True is returned for every id, although this layout has no variable to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the only work, so hasPendingBindings turns false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
