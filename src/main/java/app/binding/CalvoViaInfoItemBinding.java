/*
 * Defines the binding for one item_calvovia_info row. It keeps final references to the row's
 * divider, four text views and an icon, plus a UICalvoViaInfoItem model variable. inflate creates
 * the row's views from the layout, and bind attaches to views already created from it. Every path
 * passes R.layout.item_calvovia_info to ViewDataBinding and casts the result. setModel is
 * abstract, and getModel reads mModel, which this class never assigns itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

/**
 * Binding for the item_calvovia_info row. Instances are tied to one row view and rebound by calling
 * setModel again.
 */
public abstract class CalvoViaInfoItemBinding extends ViewDataBinding {

    public final View divider;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView dateText;

    public final MaterialTextView footerText;

    public final ImageView iconView;

    /**
     * Holds the model shown in the row. It is null until a subclass assigns it, so getModel can
     * return null on a fresh binding.
     */
    protected UICalvoViaInfoItem mModel;

    protected CalvoViaInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, MaterialTextView titleText, MaterialTextView subtitleText,
        MaterialTextView dateText, MaterialTextView footerText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.footerText = footerText;
        this.iconView = iconView;
    }

    public abstract void setModel(UICalvoViaInfoItem model);

    public UICalvoViaInfoItem getModel() {
        return mModel;
    }

    /**
     * Delegates with a null component. Passing the parent with attachToRoot false gives the row
     * the parent's layout params without adding it to the parent.
     */
    public static CalvoViaInfoItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to the (LayoutInflater, Object) overload with null, so the row is built without
     * parent layout params.
     */
    public static CalvoViaInfoItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static CalvoViaInfoItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the layout id is fixed to item_calvovia_info.
        return (CalvoViaInfoItemBinding)inflateInternal(inflater, R.layout.item_calvovia_info, root, attachToRoot, component);
    }

    @Deprecated
    public static CalvoViaInfoItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return (CalvoViaInfoItemBinding)inflateInternal(inflater, R.layout.item_calvovia_info, null, false, component);
    }

    /**
     * Delegates to bind(View, Object) with a null component.
     */
    public static CalvoViaInfoItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CalvoViaInfoItemBinding bind(View view, Object component) {
        // The view must be the root of an inflated item_calvovia_info.
        return (CalvoViaInfoItemBinding)bind(component, view, R.layout.item_calvovia_info);
    }
}
