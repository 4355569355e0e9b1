/*
 * Renders the first item of a widget model as a card banner: its title, its subtitle on the
 * button, an image loaded together with the model's widget type, and the visibility of the card
 * and a shimmer placeholder. Setting model, position or listener marks a dirty bit and requests a
 * rebind, but only the model bit and the full-invalidate bit make executeBindings touch views. The
 * button's click callback reads the current model, position and listener and reports the first
 * item with the model's widget reference and type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import java.util.List;

public class MallWidgetCardBinding extends ExtensiveBannerBinding implements PositionClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes or id-only views exist, so every one of the six views is located by its binding
    // tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final CardView mboundView1;
  // listeners
  @NonNull
  private final View.OnClickListener mCallback6;

  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    // localize variables for thread safety
    MallWidgetBean model = this.model;
    int position = this.position;
    MallWidgetCallbacks.MallWidgetListener listener = this.listener;

    // Clicks are dropped until both a listener and a model are set. An empty item list makes
    // getFromList return null, and that null is passed on as the clicked content.
    if (listener != null && model != null) {
      // read model.getItems()
      List<MallWidgetBean> modelItems = model.getItems();
      if (modelItems != null) {
        listener.onClickContent(ViewDataBinding.getFromList(modelItems, 0), position, model.getWidgetRefNum(), model.getWidgetType(), null);
      }
    }
  }

  // androidx.databinding.ViewDataBinding methods
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only bit 0x8 survives an invalidate. It attaches the click listener and, through mask
        // 0x9, refreshes all model views.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    MallWidgetBean model = this.model;
    String imageUrl = null;
    String widgetType = null;
    // model.getItems()
    List<MallWidgetBean> modelItems = null;
    MallWidgetBean modelItemsGet0 = null;
    String subtitle = null;
    String title = null;

    // Mask 0x9 pairs the model bit with the full-invalidate bit. For example, setPosition alone
    // sets 0x2, which fails this test, so the card keeps its current content.
    if ((dirtyFlags & 0x9L) != 0) {

        // The widget type comes from the outer model, not from the first item, and is null
        // whenever the model is null.
        if (model != null) {
          // read model.getWidgetType()
          widgetType = model.getWidgetType();
          // read model.getItems()
          modelItems = model.getItems();
        }

        // For an empty or null item list, title, image URL and subtitle remain null, so both texts
        // are cleared and loadImage receives a null URL.
        if (modelItems != null) {
          // read model.getItems().get(0)
          modelItemsGet0 = ViewDataBinding.getFromList(modelItems, 0);
        }

        if (modelItemsGet0 != null) {
          // read model.getItems().get(0).getTitle()
          title = modelItemsGet0.getTitle();
          // read model.getItems().get(0).getImageUrl()
          imageUrl = modelItemsGet0.getImageUrl();
          // read model.getItems().get(0).getSubtitle()
          subtitle = modelItemsGet0.getSubtitle();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener is attached before the content is refreshed and only on a full invalidate,
      // since it reads its data at click time.
      this.button.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.button, subtitle);
      MallWidgetBean.loadImage(this.image, imageUrl, widgetType);
      // The card uses mode 1 and the shimmer mode 0 of the same visibility helper, so both follow
      // one model.
      MallWidgetBean.setVisibility(this.mboundView1, model, 1);
      MallWidgetBean.setVisibility(this.shimmer, model, 0);
      TextViewBindingAdapter.setText(this.text, title);
    }
  }
  @Override
  public void setModel(@Nullable MallWidgetBean Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 24, 33 and 21 are the ids setVariable maps to model, position and listener.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
      setModel((MallWidgetBean) variable);
    }
    else if (33 == variableId) {
      // Unboxing makes a null value for id 33 throw a NullPointerException.
      setPosition((int) variable);
    }
    else if (21 == variableId) {
      setListener((MallWidgetCallbacks.MallWidgetListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public MallWidgetCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MallWidgetCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ImageView) bindings[2]
        , (ShimmerFrameLayout) bindings[5]
        , (TextView) bindings[3]
        );
    this.button.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CardView) bindings[1];
    this.mboundView1.setTag(null);
    this.shimmer.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new PositionClickListener(this, 1);
    // Swaps the all-ones initial flags for 0x8 and schedules the first bind.
    invalidateAll();
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): position
      flag 2 (0x4L): listener
      flag 3 (0x8L): null
    flag mapping end*/
}
