/*
 * Binds the item_service_matchparent layout: a ConstraintLayout root, an icon and two text views.
 * It also has five variables: a MallWidgetListener, a MallWidgetBean model, and the parent's
 * position, ref number and widget type. Each variable has an abstract setter and a getter that
 * returns its protected field, which this class never writes. inflate builds the views from
 * R.layout.item_service_matchparent, and bind wraps an existing view of it. Both go through
 * ViewDataBinding and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

public abstract class ServiceMatchParentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * Callback target for the row. It is null until a subclass stores one.
     */
    protected MallWidgetCallbacks.MallWidgetListener mListener;

    protected MallWidgetBean mModel;

    /**
     * An int, so it reads 0, not null, before a subclass sets it. That unset 0 looks the same as a
     * real position 0.
     */
    protected int mParentPosition;

    /**
     * mParentWidgetRefNum and mParentWidgetType are null until set, so callers of
     * getParentWidgetRefNum and getParentWidgetType must allow for null.
     */
    protected String mParentWidgetRefNum;

    protected String mParentWidgetType;

    protected ServiceMatchParentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
        TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setListener(MallWidgetCallbacks.MallWidgetListener listener);

    public MallWidgetCallbacks.MallWidgetListener getListener() {
        return mListener;
    }

    public abstract void setModel(MallWidgetBean model);

    public MallWidgetBean getModel() {
        return mModel;
    }

    public abstract void setParentPosition(int parentPosition);

    public int getParentPosition() {
        return mParentPosition;
    }

    public abstract void setParentWidgetRefNum(String parentWidgetRefNum);

    public String getParentWidgetRefNum() {
        return mParentWidgetRefNum;
    }

    public abstract void setParentWidgetType(String parentWidgetType);

    public String getParentWidgetType() {
        return mParentWidgetType;
    }

    /**
     * Forwards to the four-argument overload with a null component.
     */
    public static ServiceMatchParentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to inflate(LayoutInflater, Object) with null, giving a row with no parent and no
     * attachment.
     */
    public static ServiceMatchParentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ServiceMatchParentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ServiceMatchParentBinding)inflateInternal(inflater, R.layout.item_service_matchparent, root, attachToRoot, component);
    }

    @Deprecated
    public static ServiceMatchParentBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ServiceMatchParentBinding)inflateInternal(inflater, R.layout.item_service_matchparent, null, false, component);
    }

    /**
     * view must be the root of item_service_matchparent. Delegates with a null component.
     */
    public static ServiceMatchParentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ServiceMatchParentBinding bind(View view, Object component) {
        return (ServiceMatchParentBinding)bind(component, view, R.layout.item_service_matchparent);
    }
}
