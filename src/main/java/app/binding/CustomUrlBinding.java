/*
 * Locates the views of a layout that has close, copy and clear buttons, a URL input inside its
 * TextInputLayout, a load button, a count label and a RecyclerView, and hands them to the
 * superclass. No expressions are bound. The only state is one dirty bit, which invalidateAll sets
 * and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomUrlBinding extends SheetDeveloperModeUrlTraceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array from mapBindings. Slot 0 is left for the tagged
    // root, so the array needs nine slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(my.lorlelin.app.R.id.close, 1);
    sViewsWithIds.put(my.lorlelin.app.R.id.copy, 2);
    sViewsWithIds.put(my.lorlelin.app.R.id.clear, 3);
    sViewsWithIds.put(my.lorlelin.app.R.id.inputLayoutCustomUrl, 4);
    sViewsWithIds.put(my.lorlelin.app.R.id.inputCustomUrl, 5);
    sViewsWithIds.put(my.lorlelin.app.R.id.loadCustomUrlButton, 6);
    sViewsWithIds.put(my.lorlelin.app.R.id.urlCount, 7);
    sViewsWithIds.put(my.lorlelin.app.R.id.urlTraceRecyclerView, 8);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public CustomUrlBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CustomUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. For example,
    // the clear button in slot 3 comes first. Swapping two views of the same type would still
    // compile but bind the wrong view.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.ImageButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    // The root LinearLayout is kept in this class rather than passed up. Its binding tag is
    // cleared before the root is tagged with this binding.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
    // Nothing is bound, so a rebind only clears the flag, and hasPendingBindings then returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
