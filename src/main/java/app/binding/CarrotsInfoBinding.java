/*
 * Holds typed references to the views of the container_carrots_info layout together with three
 * bound variables: two separate MallWidgetBean values and a User. Each variable is a protected
 * field with a plain getter here and an abstract setter, so storing a value and refreshing the
 * views is left to the concrete subclass. Instances come from inflating the layout or binding an
 * existing view. The non-deprecated factories forward to the deprecated ones with a null
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.user.User;

import com.obbeza.presto.deals.bean.MallWidgetBean;

public abstract class CarrotsInfoBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final LinearLayout container;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    /**
     * A separate variable from model even though both have the same type; no code here links the
     * two. Like user, it is null until a value is stored.
     */
    protected MallWidgetBean itemModel;

    protected MallWidgetBean model;

    protected User user;

    protected CarrotsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, ImageView imageFirst, ImageView imageSecond, LinearLayout container,
                                 TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.container = container;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    /**
     * Abstract, so the subclass decides how the value is stored and applied to the views;
     * getItemModel only reads the field.
     */
    public abstract void setItemModel(MallWidgetBean itemModel);

    public MallWidgetBean getItemModel() {
        return itemModel;
    }

    public abstract void setModel(MallWidgetBean model);

    public MallWidgetBean getModel() {
        return model;
    }

    /**
     * getUser returns whatever the subclass stored in user, or null before that.
     */
    public abstract void setUser(User user);

    public User getUser() {
        return user;
    }

    /**
     * Forwards to the deprecated overload with a null component; that overload does the inflation.
     */
    public static CarrotsInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent and without attaching the root view.
     */
    public static CarrotsInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Binds a view that was already inflated from container_carrots_info.
     */
    public static CarrotsInfoBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CarrotsInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, Object component) {
        // Every inflate path ends here or in the two-argument overload below, which passes the
        // same layout id to inflateInternal.
        return ViewDataBinding.<CarrotsInfoBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_carrots_info,
                root, attachToRoot, component);
    }

    @Deprecated
    public static CarrotsInfoBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<CarrotsInfoBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_carrots_info,
                null, false, component);
    }

    @Deprecated
    public static CarrotsInfoBinding bind(View view, Object component) {
        return (CarrotsInfoBinding)bind(component, view, my.lorlelin.app.R.layout.container_carrots_info);
    }
}
