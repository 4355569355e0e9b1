/*
 * Binds a FrameLayout root holding a sub text view and a MaterialCheckBox, both found by id and
 * passed to superclass fields. It has no variables or expressions, so invalidation only sets one
 * dirty bit and a binding pass only clears it.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SubTextCheckBoxBinding extends VoucherCheckedBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots: FrameLayout root 0, subText 1, checkbox 2, matching the three-slot mapBindings call
    // and the constructor casts.
    sViewsWithIds.put(my.lorlelin.app.R.id.subText, 1);
    sViewsWithIds.put(R.id.checkbox, 2);
  }

  private long mDirtyFlags = -1L;

  public SubTextCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SubTextCheckBoxBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Only the root's tag is cleared; the other two views are found by id.
    this.mFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1l;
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
  public boolean setVariable(int variableId, Object variable) {
      // Every id returns true; nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
            this.mDirtyFlags = 0x0l;
    }
  }
}
