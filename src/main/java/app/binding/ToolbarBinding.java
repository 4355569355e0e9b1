/*
 * Locates a FrameLayout container around a Toolbar that has a title text, a right-hand icon and a
 * right-hand text, and passes all five views to the superclass. No expressions are bound. The
 * binding keeps only one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding extends WidgetToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids fill slots 1 to 4 and the FrameLayout root is slot 0, for five slots in total.
    sViewsWithIds.put(my.lorlelin.app.R.id.base_toolbar, 1);
    sViewsWithIds.put(my.lorlelin.app.R.id.toolbar_title, 2);
    sViewsWithIds.put(my.lorlelin.app.R.id.ivToolbarRight, 3);
    sViewsWithIds.put(my.lorlelin.app.R.id.tvRight, 4);
  }

  private long mDirtyFlags = -1L;
  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass: toolbar (1), container (0), icon (3), title (2),
    // right text (4).
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // container is the root view from slot 0. Its binding tag is cleared before setRootTag tags
    // the root with this binding.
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
