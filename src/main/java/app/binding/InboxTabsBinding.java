/*
 * Binds a vertical layout holding an included toolbar, a separator, a tab strip and a pager. None
 * of these views carry expressions, so the class's work is forwarding pending-state, invalidate,
 * lifecycle and rebind calls to the toolbar binding. The constructor maps five views by index,
 * links the toolbar and invalidates everything, and executeBindings then only clears the flags and
 * binds the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.obbeza.presto.deals.search.SafeViewPager;

import my.lorlelin.app.R;

public class InboxTabsBinding extends InboxContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @NonNull
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots match bindings indexes 0 to 4; the toolbar layout is included under the root at
    // index 0 and placed at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0
            , new String[] {"widget_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.widget_toolbar});
    // Views with ids but no expressions take indexes 2 to 4 and are handed to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.tabLayoutInboxContainer, 3);
    sViewsWithIds.put(R.id.viewPagerInboxContainer, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // androidx.databinding.ViewDataBinding methods
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work counts as pending here, so anyone waiting on this binding also waits
    // for the include.
    if (inboxToolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    inboxToolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(inboxToolbarLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inboxToolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and ignores the value, since no variable is stored.
    return true;
  }

  public InboxTabsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private InboxTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
            , (View) bindings[2]
            , (TabLayout) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (SafeViewPager) bindings[4]
            );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(
    inboxToolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarVModel((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarVModel(ToolbarBinding ToolbarVModel, int fieldId) {
    // Field id 0 is the data binding id for all properties, the only change that marks this
    // binding dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarVModel
    flag mapping end*/
}
