/*
 * Binds a LinearLayout root that includes the widget_toolbar layout and holds a separator, a tab
 * bar and a view pager found by id. It has no variables or expressions of its own: invalidation,
 * pending checks, lifecycle owner and binding execution are each passed on to the included toolbar
 * binding, and its dirty flags record only a full invalidation (0x2) or a change reported by the
 * toolbar (0x1).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FriendRequestsBinding extends FriendRequestContainerBinding {
  private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root at slot 0 includes widget_toolbar into slot 1; slots 2 to 4 are the id-mapped
    // views, matching the casts in the constructor.
    sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {1},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(my.lorlelin.app.R.id.separator, 2);
    sViewsWithIds.put(my.lorlelin.app.R.id.friend_requests_tabs, 3);
    sViewsWithIds.put(my.lorlelin.app.R.id.friend_requests_viewpager, 4);
  }
  // views
  private final android.widget.LinearLayout root;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FriendRequestsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FriendRequestsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (WidgetToolbarBinding) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (android.view.View) bindings[2]
        );
    // Makes this binding the container of the toolbar binding, so rebind requests from the toolbar
    // go through this one.
    setContainedBinding(this.toolbar);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2l;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedToolbar((WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(WidgetToolbarBinding IncludedToolbar, int fieldId) {
    // Only field id 0 marks the toolbar as changed; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared before the toolbar runs, so a change reported during its execution
    // stays pending for the next pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
