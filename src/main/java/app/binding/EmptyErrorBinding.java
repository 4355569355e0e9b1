package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import app.widget.EmptyErrorListener;

import my.lorlelin.app.R;

/**
 * Binds the empty/error widget and sends clicks on the root layout to an EmptyErrorListener.
 */
public class EmptyErrorBinding extends WidgetEmptyErrorViewBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slots must match the casts in the private constructor: 1 is the image, 2 the title and
    // 3 the message. Slot 0 is the root layout.
    sViewsWithIds.put(R.id.img_vw_widget_empty_error, 1);
    sViewsWithIds.put(R.id.tv_widget_empty_error_title, 2);
    sViewsWithIds.put(R.id.tv_widget_empty_error_message, 3);
  }

  private final View.OnClickListener mCallback;

  private long mDirtyFlags = -1L;

  public EmptyErrorBinding(DataBindingComponent bindingComponent, View root) {
    // There are 4 binding slots, numbered 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EmptyErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (RelativeLayout) bindings[0]);
    this.errorContainer.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this is the
    // only callback.
    mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * The listener is read once per click. A listener set after binding takes effect without rebinding,
   * and a click with no listener does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    EmptyErrorListener listener = this.listener;

    if (listener != null) {

      listener.onViewClick();
    }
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
      // 0x2 is the full-rebind bit that executeBindings() checks. Assigning it rather than ORing it also drops a
      // pending 0x1.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The click listener is attached only on a full rebind. setListener sets 0x1 alone, which
    // never reattaches it, so the callback must read the listener at click time.
    if ((dirtyFlags & 0x2L) != 0) {

      this.errorContainer.setOnClickListener(mCallback);
    }
  }

  @Override
  public void setListener(EmptyErrorListener Listener) {
    this.listener = Listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 21 is the listener variable id, and setVariable matches the same id.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (21 == variableId) {
      setListener((EmptyErrorListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
