/*
 * Implements the CTA card binding. It keeps a bit set of which inputs changed, so that
 * executeBindings touches only the views those inputs affect. Each setter stores its value, sets
 * its bit, notifies the property id and requests a rebind. executeBindings then takes and clears
 * the bits, loads the icon image and sets card and shimmer visibility from the model. The icon's
 * click listener is attached once, on a full rebind. A click calls back into this object, which
 * forwards the current model and position to the listener if both are present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import app.listener.PositionClickListener;

import my.lorlelin.app.R;

public class CtaCardContainerBindingImpl extends CtaCardContainerBinding implements PositionClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to their slots in the array mapBindings fills. Slots 5 to 8 are located by id,
    // while slots 0 to 4 are the tagged views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_service_1, 5);
    sViewsWithIds.put(R.id.shimmer_service_2, 6);
    sViewsWithIds.put(R.id.shimmer_service_3, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  private final CardView cardView;

  @NonNull
  private final LinearLayout infoLayout;

  private final View.OnClickListener clickListener;

  // bit 0: model, bit 1: position, bit 2: listener, bit 3: full rebind
  private long dirtyFlags = -1;

  public CtaCardContainerBindingImpl(@NonNull DataBindingComponent dataBindingComponent, View root) {
    // Nine slots is the highest slot used, 8, plus one.
    this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CtaCardContainerBindingImpl(DataBindingComponent dataBindingComponent, View root,
      Object[] bindings) {
    // Picks the base class's public views out by slot: the icon from 2, the recycler from 8, the
    // shimmer from 3 and the three placeholder views from 5, 6 and 7.
    super(dataBindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[8], (ShimmerFrameLayout) bindings[3], (View) bindings[5], (View) bindings[6], (View) bindings[7]);
    this.ctaIcon.setTag(null);
    this.rootView = (RelativeLayout)bindings[0];
    this.rootView.setTag(null);
    this.cardView = (CardView)bindings[1];
    this.cardView.setTag(null);
    this.infoLayout = (LinearLayout)bindings[4];
    this.infoLayout.setTag(null);
    this.shimmerLayout.setTag(null);
    // Marks the root as belonging to this binding, so a later bind on the same root can find it.
    setRootTag(root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    // Replaces the initial -1 with just the full-rebind bit. The first executeBindings therefore
    // attaches the click listener and loads the model even before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the position and listener bits that
      // executeBindings does not act on.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
      setModel((MallWidgetBean) variable);
    }
    else if (33 == variableId) {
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
  public void setModel(@Nullable MallWidgetBean Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets its
    // bit for the next pass rather than losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String imageUrl = null;
    String widgetType = null;
    MallWidgetBean model = this.model;
    // 0x9 is the model bit plus the full-rebind bit. Example: after only setModel, the flags are
    // 0x1, 0x1 & 0x9 is nonzero, and the image and visibility refresh. After only setPosition, the
    // flags are 0x2, 0x2 & 0x9 is 0, and no view is touched.
    if ((dirtyFlags & 0x9L) != 0) {
      imageUrl = (model != null) ? model.getImageUrl() : null;
      widgetType = (model != null) ? model.getWidgetType() : null;
    }
    // The click listener object never changes after construction, so it only needs attaching on a
    // full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      this.ctaIcon.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      MallWidgetBean.loadImage(this.ctaIcon, imageUrl, widgetType);
      // The card and the shimmer get the same model, with 1 and 0 as the last argument
      // respectively.
      MallWidgetBean.setVisibility(this.cardView, model, 1);
      MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Listener, model and position are read at click time, so a setter call takes effect on the
    // next click without a rebind. The listener is called only when both listener and model are
    // non-null, and its last argument is always null.
    MallWidgetCallbacks.MallWidgetListener listener = this.listener;
    MallWidgetBean model = this.model;
    int position = this.position;
    boolean modelNotNull = (model) != (null);
    boolean listenerNotNull = (listener) != (null);
    if (listenerNotNull) {
      if (modelNotNull) {
        listener.onClickContent(model, position, model.getWidgetRefNum(), model.getWidgetType(), null);
      }
    }

  }
}
