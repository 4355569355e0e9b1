/*
 * Binds a scrollable promo container to a MallWidgetBean. It shows the model's title and switches
 * the visibility of the container and the shimmer placeholder from that model. setModel stores the
 * model, sets bit 1 and requests a rebind, while invalidateAll sets bit 4. executeBindings runs
 * when either bit is set and reads the title once, using it for both the text and the title's
 * visibility. The position variable is only stored.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecyclerTitleBinding extends ContainerScrollablePromoImageBinding  {
  
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the recycler view is found by id, in slot 5. Slots 0 to 4 are tagged views that the
    // constructor assigns and untags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 5);
  }
  
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Kept in this class rather than the superclass; the constructor only clears its tag.
   */
  @NonNull
  private final LinearLayout listContainer;
  
  // Bit flags of the bindings that still have to be executed.
  private long mDirtyFlags = -1;
  
  public RecyclerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }
  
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
    long dirtyFlags;
    // Taking and clearing the flags under one lock keeps a setModel made during execution from
    // being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    
    MallWidgetBean model = this.mModel;
    
    boolean modelTitleIsEmpty3 = false;
    String modelTitle2 = null;
    
    if ((dirtyFlags & 5) != 0) {
      // A null model gives a null title, which TextUtils.isEmpty treats as empty, so the title is
      // hidden instead of throwing an exception.
      modelTitle2 = ((model) != (null)) ? model.getTitle() : (null);
      modelTitleIsEmpty3 = TextUtils.isEmpty(modelTitle2);
      
      
      if ((dirtyFlags & 5) != 0) {
        dirtyFlags |= ((modelTitleIsEmpty3) ? 16 : 8);
      }
    }
    
    // For example, a title of "" or a null model hides the title text, while a title of "Deals"
    // sets that text and makes it visible.
    if ((dirtyFlags & 5) != 0) {
      // The last argument is 1 for the container and 0 for the shimmer layout;
      // MallWidgetBean.setVisibility decides what each value means.
      MallWidgetBean.setVisibility(container, model, 1);
      MallWidgetBean.setVisibility(shimmerLayout, model, 0);
      
      TextViewBindingAdapter.setText(titleText, modelTitle2);
      // The title is hidden when the model has no title.
      this.titleText.setVisibility((modelTitleIsEmpty3) ? View.GONE : View.VISIBLE);
    }
  }
  
  @Override
  public void setModel(@Nullable MallWidgetBean model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    // 24 is the model's variable id, the same one that setVariable routes to setModel.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setPosition(int position) {
    this.mPosition = position;
  }
  
  /**
   * Unknown ids return false. Id 33 unboxes the value, so passing null for it throws
   * NullPointerException.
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

  private RecyclerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
      // The local field count is 0 since nothing is observed. Slots 1, 2, 3 and 5 become the
      // container, title text, shimmer layout and recycler view.
      super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[5]
          , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
          , (android.widget.TextView) bindings[2]
          );
    this.container.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.listContainer = (android.widget.LinearLayout) bindings[4];
    this.listContainer.setTag(null);
    this.shimmerLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
      invalidateAll();
  }
  
}
