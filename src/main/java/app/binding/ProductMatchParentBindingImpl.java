/*
 * Fills a product card from a MallWidgetBean and reports taps on the card to a MallWidgetListener.
 * Each of the five setters stores its value, sets its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings reads image URL, title, subtitle and caption from the model
 * when the model changed or all was invalidated, and attaches the click listener only on full
 * invalidation. A tap reaches _internalCallbackOnClick, which reads the fields as they are at that
 * moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductMatchParentBindingImpl extends ProductMatchParentBinding implements app.listener.PositionClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  /**
   * bottomBarrier at slot 5 is the only view found by id; no layouts are included.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(my.lorlelin.app.R.id.bottomBarrier, 5);
  }

  /**
   * Bits: 0x1 model, 0x2 ref number, 0x4 listener, 0x8 type, 0x10 position, 0x20 full
   * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  private final androidx.cardview.widget.CardView cardView;

  /**
   * One PositionClickListener with source id 1 and this binding as callback, created in the
   * constructor and reused.
   */
  private final android.view.View.OnClickListener clickListener;

  public ProductMatchParentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductMatchParentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mTitleView.setTag(null);
    this.mImageView.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.mSubtitleView.setTag(null);
    this.mPriceView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new app.listener.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies in both masks of executeBindings, so the first pass fills the views and
        // attaches the click listener.
        mDirtyFlags = 0x20l;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields (local field count 0), so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Each id is the one the matching setter passes to notifyPropertyChanged; an id not listed
    // returns false.
    if (24 == variableId) {
      setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
    }
    else if (29 == variableId) {
      setParentWidgetRefNum((java.lang.String) variable);
    }
    else if (21 == variableId) {
      setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
    }
    else if (30 == variableId) {
      setParentWidgetType((java.lang.String) variable);
    }
    else if (28 == variableId) {
      // Casting an Object to int unboxes an Integer, so a null value throws NullPointerException
      // and a non-Integer throws ClassCastException.
      setParentPosition((int) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(com.obbeza.presto.deals.bean.MallWidgetBean Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 falls in the 0x21 mask, so the next pass rewrites every text and the image.
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setParentWidgetRefNum(java.lang.String ParentWidgetRefNum) {
    this.mParentWidgetRefNum = ParentWidgetRefNum;
    synchronized(this) {
      // Bit 0x2, like 0x4, 0x8 and 0x10, is tested by no block in executeBindings; these values
      // are read only on a tap.
      mDirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setListener(com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setParentWidgetType(java.lang.String ParentWidgetType) {
    this.mParentWidgetType = ParentWidgetType;
    synchronized(this) {
      mDirtyFlags |= 0x8l;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setParentPosition(int ParentPosition) {
    this.mParentPosition = ParentPosition;
    synchronized(this) {
      mDirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter running during this pass sets
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obbeza.presto.deals.bean.MallWidgetBean model = mModel;
    java.lang.String modelCaption = null;
    java.lang.String modelImageUrl = null;
    android.text.Spanned subtitleViewJavaLangStringModelHtmlFromHtmlModelSubtitle = null;
    int captionVisibility = 0;
    java.lang.String modelTitle = null;
    boolean modelCaptionIsEmpty = false;

    // Example: after setModel alone, dirtyFlags is 0x1; 0x1 & 0x21 is nonzero so the model is
    // read, while 0x1 & 0x20 is zero so the listener is not set again.
    if ((dirtyFlags & 0x21L) != 0) {
      // A null model leaves every value null: texts become null and loadImage gets a null URL.
      java.lang.String modelSubtitle = null;
      // read Model
      if (model != null) {
        // read Model.getImageUrl()
        modelImageUrl = model.getImageUrl();
        // read Model.getTitle()
        modelTitle = model.getTitle();
        // read Model.getSubtitle()
        modelSubtitle = model.getSubtitle();
        // read Model.getCaption()
        modelCaption = model.getCaption();
      }

      // read Html.fromHtml(Model.getSubtitle())
      subtitleViewJavaLangStringModelHtmlFromHtmlModelSubtitle = ((modelSubtitle != null) ? (android.text.Html.fromHtml(modelSubtitle)) : (null));
      // read TextUtils.isEmpty(Model.getCaption())
      modelCaptionIsEmpty = android.text.TextUtils.isEmpty(modelCaption);
      if((dirtyFlags & 0x21L) != 0) {
        if(modelCaptionIsEmpty) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      // read TextUtils.isEmpty(Model.getCaption()) ? View.INVISIBLE : View.VISIBLE
      captionVisibility = modelCaptionIsEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.mTitleView, modelCaption);
      // Example: a null or empty caption gives INVISIBLE, which hides the view but keeps its
      // space; any other caption gives VISIBLE.
      this.mTitleView.setVisibility(captionVisibility);
      com.obbeza.presto.deals.bean.MallWidgetBean.loadImage(this.mImageView, modelImageUrl);
      // The subtitle is parsed as HTML only when non-null; a null subtitle sets null text.
      TextViewBindingAdapter.setText(this.mSubtitleView, subtitleViewJavaLangStringModelHtmlFromHtmlModelSubtitle);
      TextViewBindingAdapter.setText(this.mPriceView, modelTitle);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.cardView.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.obbeza.presto.deals.bean.MallWidgetBean model = mModel;
    java.lang.String widgetType = mParentWidgetType;
    com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = mListener;
    java.lang.String widgetRefNum = mParentWidgetRefNum;
    int widgetPosition = mParentPosition;
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (listener) != (null);
    // A null listener makes the tap do nothing; otherwise the fields read above go to
    // onClickContent with a null last argument.
    if (listenerJavaLangObjectNull) {
      listener.onClickContent(model, widgetPosition, widgetRefNum, widgetType, null);
    }
  }
}
