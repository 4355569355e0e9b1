/*
 * Concrete binding for the intro screen. It resolves the view pager, progress list and skip button
 * by id, and wires the included fragment_intro_primary layout as a child binding exposed as
 * toolbar. It binds no variables of its own. executeBindings only clears its flags and runs the
 * child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to
 * the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class IntroBinding extends ActivityIntroNordeMexBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Index 0 places the include under the root. Its binding fills slot 1, which the constructor
    // passes first to the base.
    sIncludes.setIncludes(0, 
        new String[] {"fragment_intro_primary"},
        new int[] {1},
        new int[] {R.layout.fragment_intro_primary});
    sViewsWithIds.put(R.id.introViewPager, 2);
    sViewsWithIds.put(R.id.progressRcv, 3);
    sViewsWithIds.put(R.id.skipButton, 4);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public IntroBinding(DataBindingComponent bindingComponent, View root) {
    // There are 5 slots: the root, the include, the pager, the progress list and the skip button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 makes the include local field 0, the only case onFieldChange
    // dispatches.
    super(bindingComponent, root, 1, (IntroPrimaryFragmentBinding) bindings[1],
        (ViewPager2) bindings[2],
        (RecyclerView) bindings[3],
        (MaterialTextView) bindings[4]);
    // Registers the include as a child, so its rebinds are driven from this binding.
    setContainedBinding(toolbar);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending for this binding.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit, and a change in the include sets 0x1. executeBindings() reads neither bit.
      mDirtyFlags = 2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedIntro((IntroPrimaryFragmentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedIntro(IntroPrimaryFragmentBinding IncludedIntro, int fieldId) {
    // Only field id 0 marks the include dirty. Other ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The child's bindings run on every pass, even when this binding had nothing of its own to
    // update.
    executeBindingsOn(toolbar);
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

}
