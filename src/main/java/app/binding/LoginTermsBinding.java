/*
 * Binds a layout whose LinearLayout root holds two MaterialButtons and a MaterialTextView found by
 * id, and passes them to IntroPrimaryFragmentBinding. With no variables, its binding cycle only
 * sets and clears one dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

public class LoginTermsBinding extends IntroPrimaryFragmentBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Slot numbers for mapBindings: 0 is the root and 1 to 3 are these ids, so the array size passed
   * below is 4. The superclass receives slots 3, 2 and 1 in that order.
   */
  private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(my.lorlelin.app.R.id.registerButton, 1);
    viewsWithIds.put(my.lorlelin.app.R.id.loginButton, 2);
    viewsWithIds.put(my.lorlelin.app.R.id.linkedTermsPolicyText, 3);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public LoginTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private LoginTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.textview.MaterialTextView) bindings[3]
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag gives the root this binding's own tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it
        // to 0.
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
    // Reports success for any id and keeps nothing.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
