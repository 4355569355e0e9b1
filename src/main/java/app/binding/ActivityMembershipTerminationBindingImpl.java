/*
 * Binds the membership-termination screen: a ConstraintLayout root, the included toolbar, and a
 * button, edit text, image, separator, linear layout, scroll view and web view. There are no
 * layout variables. The only observed child is the toolbar binding, which is contained,
 * invalidated, checked for pending work and given the lifecycle owner together with this binding.
 * executeBindings clears this binding's dirty mask and then runs the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMembershipTerminationBindingImpl extends ActivityMembershipTerminationBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;
  static {
    // Nine slots are the root, the toolbar and seven ids. The include listed under slot 0 places
    // the widget_toolbar binding in slot 1.
    includedLayouts = new IncludedLayouts(9);
    includedLayouts.setIncludes(0, 
      new String[] {"widget_toolbar"},
      new int[] {1},
      new int[] {my.lorlelin.app.R.layout.widget_toolbar});
  }
  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // These ids take slots 2 to 8. mapBindings puts each found view at its slot, and that slot is
    // then cast in the constructor.
    viewIds.put(my.lorlelin.app.R.id.line_separator, 2);
    viewIds.put(my.lorlelin.app.R.id.scrollview_terms, 3);
    viewIds.put(my.lorlelin.app.R.id.imgBannerTerminate, 4);
    viewIds.put(my.lorlelin.app.R.id.web_view_terminate_terms, 5);
    viewIds.put(my.lorlelin.app.R.id.edit_terminate_reason, 6);
    viewIds.put(my.lorlelin.app.R.id.proceed_btn_layout, 7);
    viewIds.put(my.lorlelin.app.R.id.button_proceed_termination, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityMembershipTerminationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
  }
  private ActivityMembershipTerminationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the toolbar, is observed. The arguments follow the base's parameter order.
    // For example, the button from slot 8 comes first and the web view from slot 5 comes last.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ScrollView) bindings[3]
        , (WidgetToolbarBinding) bindings[1]
        , (android.webkit.WebView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout marker tag is removed from the root after mapping.
    this.rootLayout.setTag(null);
    // Registering the toolbar as a contained binding lets this binding drive its rebinds.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind. It overwrites, rather than ORs, any bits already set.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so one full refresh covers both bindings.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending state is checked after the lock is released, and it makes this binding
    // report pending too.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists in this layout. Every id is reported as accepted and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the toolbar, is routed to a handler.
        return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(WidgetToolbarBinding toolbarLayout, int fieldId) {
    switch (fieldId) {
      // Field id 0 ORs in bit 0x1 and returns true to request a rebind. Other ids report no
      // change.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing first means changes raised while the toolbar executes leave new bits for the next
      // pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
    flag mapping end*/
}
