/*
 * Binds a clickable image tile to a MallWidgetBean and forwards taps to a MallWidgetListener. Five
 * setters store the model, listener, parent widget type, parent ref number and parent position,
 * and each marks its own dirty bit. Only the model bit changes a view, through an image load in
 * executeBindings. A full pass attaches a click listener to the root frame; on a tap the current
 * field values are read and passed to listener.onClickContent, so setter calls take effect on the
 * next tap without any rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import app.listener.PositionClickListener;

public class PmServicesItemBindingImpl extends PmServicesItemBinding implements PositionClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 is the model, 0x2 the listener, 0x4 the widget type, 0x8 the ref number, 0x10 the
   * position and 0x20 a full invalidation. Starting at -1 reports pending bindings until the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  /**
   * Built once in the constructor, with this binding as its callback and index 1, and reused by
   * every binding pass.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public PmServicesItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Two view slots: slot 0 is the root FrameLayout and slot 1 the ImageView.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private PmServicesItemBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _view,
      Object[] _bindings) {
    super(_bindingComponent, _view, 0, (FrameLayout) _bindings[0], (ImageView) _bindings[1]);
    this.mRootLayout.setTag(null);
    this.mImageView.setTag(null);
    setRootTag(_view);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Comes after mCallback1 is assigned, because the pass it schedules attaches that listener.
    invalidateAll();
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x20 alone, which matches both masks in executeBindings: 0x21 reloads the image and
        // 0x20 re-attaches the click listener.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Ids 24, 21, 30, 29 and 28 match the ids the setters notify; any other id returns false. For
    // id 28 the value is cast to Integer and unboxed, so null throws NullPointerException.
    if (24 == variableId) {
      setModel((MallWidgetBean) variable);
    }
    else if (21 == variableId) {
      setListener((MallWidgetCallbacks.MallWidgetListener) variable);
    }
    else if (30 == variableId) {
      setParentWidgetType((String) variable);
    }
    else if (29 == variableId) {
      setParentWidgetRefNum((String) variable);
    }
    else if (28 == variableId) {
      setParentPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable final MallWidgetBean Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  /**
   * Sets bit 0x2, which no branch in executeBindings tests, so the requested pass changes no view.
   * The new listener is picked up on the next click.
   */
  @Override
  public void setListener(@Nullable final MallWidgetCallbacks.MallWidgetListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  /**
   * As with the listener, bits 0x4, 0x8 and 0x10 affect no view. These values are read only when
   * the tile is tapped.
   */
  @Override
  public void setParentWidgetType(@Nullable final String ParentWidgetType) {
    this.mParentWidgetType = ParentWidgetType;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setParentWidgetRefNum(@Nullable final String ParentWidgetRefNum) {
    this.mParentWidgetRefNum = ParentWidgetRefNum;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setParentPosition(final int ParentPosition) {
    this.mParentPosition = ParentPosition;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MallWidgetBean model = mModel;
    String modelImageUrl = null;

    // A model change (0x1) or a full invalidation (0x20) reloads the image, and a null model
    // passes a null URL. Example: after setModel, 0x1 & 0x21 = 0x1, so the image loads, while 0x1
    // & 0x20 = 0, so the listener is not set again.
    if ((dirtyFlags & 0x21L) != 0) {

        if (model != null) {
          // read model.imageUrl
          modelImageUrl = model.getImageUrl();
        }
    }
    // Only invalidateAll sets 0x20, so the listener is attached on the first pass and after any
    // later full invalidation, never on a model change alone.
    if ((dirtyFlags & 0x20L) != 0) {

      this.mRootLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      MallWidgetBean.loadImage(this.mImageView, modelImageUrl);
    }
  }

  /**
   * Reads all five fields at tap time, and the index argument is not checked. Without a listener
   * nothing happens. A null model is passed through as is, and the last argument is always null.
   */
  @Override
  public final void _internalCallbackOnClick(int index, android.view.View view) {
    MallWidgetBean model = mModel;
    String parentWidgetType = mParentWidgetType;
    MallWidgetCallbacks.MallWidgetListener listener = mListener;
    String parentWidgetRefNum = mParentWidgetRefNum;
    int parentPosition = mParentPosition;



    if (listener != null) {




          listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
    }
  }
}
