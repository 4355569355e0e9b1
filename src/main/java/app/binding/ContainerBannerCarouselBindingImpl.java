/*
 * Binds a banner carousel container to a MallWidgetBean model and sets the visibility of a
 * recycler view, a shimmer placeholder and a banner pager from that model. setModel stores the
 * model, sets dirty bit 1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and applies visibility when bit 1 or bit 4 is set. The position variable is only
 * stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public class ContainerBannerCarouselBindingImpl extends ContainerBannerCarouselBinding  {
  
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id take slots 4 to 6. Slots 1 to 3 are the tagged pager, recycler and shimmer
    // views that the bindings change.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgToolbar, 4);
    sViewsWithIds.put(R.id.verticalGuide, 5);
    sViewsWithIds.put(R.id.bottomViewPagerOverlapSpace, 6);
  }
  
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  
  // Bit flags of the bindings that still have to be executed.
  private long mDirtyFlags = -1;
  
  public ContainerBannerCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }
  
  /**
   * There are no includes, so only this object's flags decide the answer.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    // Copying and then zeroing the flags inside one lock means a setModel that arrives during
    // execution sets a new bit for the next pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    
    MallWidgetBean model = this.mModel;
    
    // Mask 5 covers bits 1 and 4. After setModel the flags are 1, and 1 & 5 = 1. After
    // invalidateAll they are 4, and 4 & 5 = 4. Either way the visibility calls run.
    if ((dirtyFlags & 5) != 0) {
      // The last argument is 1 for the recycler view and the pager and 0 for the shimmer layout;
      // MallWidgetBean.setVisibility decides what each value means.
      MallWidgetBean.setVisibility(recyclerView, model, 1);
      MallWidgetBean.setVisibility(shimmerLayout, model, 0);
      MallWidgetBean.setVisibility(bannerPager, model, 1);
    }
  }
  
  @Override
  public void setModel(@Nullable MallWidgetBean model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    // 24 is the same variable id that setVariable routes to setModel.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  /**
   * Stores the position without setting a flag or requesting a rebind, since executeBindings does
   * not read it.
   */
  @Override
  public void setPosition(int position) {
    this.mPosition = position;
  }
  
  /**
   * Unknown ids return false, so a caller can tell that the variable does not belong to this
   * layout. Id 33 unboxes the value, so passing null for it throws NullPointerException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      case 24:
        setModel((MallWidgetBean) variable);
        break;
      case 33:
        setPosition((int) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  /**
   * The local field count is 0 because nothing observable is registered, which matches
   * onFieldChange always returning false.
   */
  private ContainerBannerCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.view.View) bindings[4]
          , (android.widget.Space) bindings[6]
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
          , (com.tmall.ultraviewpager.UltraViewPager) bindings[1]
          , (androidx.constraintlayout.widget.Guideline) bindings[5]
          );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.shimmerLayout.setTag(null);
    this.bannerPager.setTag(null);
    setRootTag(root);
      invalidateAll();
  }
  
}
