/*
 * Binds a layout whose FrameLayout root holds a LinearLayout, two TextViews and an ImageView found
 * by id, and passes them to CreditsTopUpQuickAmountItemBinding. With no variables, binding only
 * cycles a single dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuickAmountBinding extends CreditsTopUpQuickAmountItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Slot 0 is the root and the ids take slots 1 to 4, hence 5 slots in mapBindings. The superclass
   * gets them in the order 1, 4, 2, 3.
   */
  private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(my.lorlelin.app.R.id.boxLayout, 1);
    viewsWithIds.put(my.lorlelin.app.R.id.tvQuickAmount, 2);
    viewsWithIds.put(my.lorlelin.app.R.id.tvQuickAmountText, 3);
    viewsWithIds.put(my.lorlelin.app.R.id.ivRibbon, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout8;

  public QuickAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private QuickAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.rootLayout8 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared before setRootTag gives the root this binding as its tag.
    this.rootLayout8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks one pending rebind. hasPendingBindings stays true until executeBindings zeroes the
        // flag.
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
    // Returns true for any variable id and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, since no view value is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
