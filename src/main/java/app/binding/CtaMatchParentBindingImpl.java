/*
 * Binds a row that shows an icon and a title from a MallWidgetBean, and reports clicks on the
 * whole row to a MallWidgetListener. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. Only the model feeds the views; the parent position, reference
 * number, widget type and listener are read when a click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public class CtaMatchParentBindingImpl extends CtaMatchParentBinding implements PositionClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Built once in the constructor with this object as its ClickCallback. It is attached to the
   * root row during a full binding (bit 0x20).
   */
  private final View.OnClickListener mCallback2;
  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x20; each setter ORs in its own bit and executeBindings clears the whole word.
   */
  private long mDirtyFlags = -1L;
  public CtaMatchParentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a three-slot array from the layout's tagged views. With no id map and no
    // includes, slots 0 to 2 hold the root, the icon and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CtaMatchParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to find these views before setRootTag tags the
    // root with this binding.
    this.rootLayout.setTag(null);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
        // Created before invalidateAll, because the first executeBindings attaches this listener
        // to the root.
        mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit. Assigning it replaces the -1 start value and makes
        // executeBindings refresh both views and attach the click listener.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable ids are 24 for the model, 30 for the parent widget type, 29 for the parent
    // reference number, 21 for the listener and 28 for the parent position; any other id returns
    // false. A value of the wrong runtime type for a known id fails in the cast.
    if (24 == variableId) {
      setModel((MallWidgetBean) variable);
    }
    else if (30 == variableId) {
      setParentWidgetType((String) variable);
    }
    else if (29 == variableId) {
      setParentWidgetRefNum((String) variable);
    }
    else if (21 == variableId) {
      setListener((MallWidgetCallbacks.MallWidgetListener) variable);
    }
    else if (28 == variableId) {
      // The cast unboxes an Integer, so passing null for id 28 throws NullPointerException.
      setParentPosition((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(MallWidgetBean Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told about property 24 before the rebind is scheduled.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setParentWidgetType(String ParentWidgetType) {
    this.mParentWidgetType = ParentWidgetType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setParentWidgetRefNum(String ParentWidgetRefNum) {
    this.mParentWidgetRefNum = ParentWidgetRefNum;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setListener(MallWidgetCallbacks.MallWidgetListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // executeBindings never tests 0x8, so a new listener only takes effect at the next click,
      // which reads mListener directly.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setParentPosition(int ParentPosition) {
    this.mParentPosition = ParentPosition;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setter that runs during binding sets
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelTitle = null;
    java.lang.String modelIconUrl = null;
    com.obbeza.presto.deals.bean.MallWidgetBean model = mModel;

    // 0x21 means the model changed (0x1) or a full rebind was asked for (0x20). For a null model
    // both strings stay null and are still pushed to the views below.
    if ((dirtyFlags & 0x21L) != 0) {



        if (model != null) {
            // read model.title
            modelTitle = model.getTitle();
            // read model.iconUrl
            modelIconUrl = model.getIconUrl();
        }
    }
    // The listener is set only on a full rebind, because mCallback2 never changes after
    // construction.
    if ((dirtyFlags & 0x20L) != 0) {

        this.rootLayout.setOnClickListener(mCallback2);
    }

    if ((dirtyFlags & 0x21L) != 0) {

        // The icon goes through the bean's static loadImage helper with the view and the URL,
        // which is null when the model is null.
        com.obbeza.presto.deals.bean.MallWidgetBean.loadImage(this.iconImage, modelIconUrl);
        TextViewBindingAdapter.setText(this.titleText, modelTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    int parentPosition = mParentPosition;
    // sourceId is not used; every click on this binding is treated the same way.
    com.obbeza.presto.deals.bean.MallWidgetBean model = mModel;
    com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = mListener;
    java.lang.String parentWidgetRefNum = mParentWidgetRefNum;
    java.lang.String parentWidgetType = mParentWidgetType;



    // With no listener set, the click does nothing. Otherwise the content click is reported with
    // the values copied above and null as the last argument.
    if (listener != null) {
      listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): parentWidgetType
      flag 2 (0x4L): parentWidgetRefNum
      flag 3 (0x8L): listener
      flag 4 (0x10L): parentPosition
      flag 5 (0x20L): null
    flag mapping end*/
}
