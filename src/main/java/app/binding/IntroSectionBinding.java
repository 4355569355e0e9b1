/*
 * Locates the views of an intro page, with an upper section holding an image and a lower section
 * holding a title and a description inside a ConstraintLayout root, and passes them to the
 * superclass. No expressions are bound. A single dirty bit set by invalidateAll is cleared by the
 * next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IntroSectionBinding extends ItemIntroScreensBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Five ids fill slots 1 to 5 and the root takes slot 0, which gives the six slots passed to
    // mapBindings.
    sViewsWithIds.put(my.lorlelin.app.R.id.upper_section, 1);
    sViewsWithIds.put(my.lorlelin.app.R.id.intro_image, 2);
    sViewsWithIds.put(my.lorlelin.app.R.id.lower_section, 3);
    sViewsWithIds.put(my.lorlelin.app.R.id.intro_title, 4);
    sViewsWithIds.put(my.lorlelin.app.R.id.intro_description, 5);
  }
  private long mDirtyFlags = -1L;
  public IntroSectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private IntroSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ. The order is description (5), image (2), root (0),
    // title (4), lower (3), upper (1), which matches the superclass constructor's parameters.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    // rootLayout is the superclass field filled from slot 0. Its binding tag is cleared here.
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
