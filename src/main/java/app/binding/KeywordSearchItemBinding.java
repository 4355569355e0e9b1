/*
 * Binds the item_keyword_search layout, which exposes a single TextView and a String variable.
 * inflate creates the view from R.layout.item_keyword_search, and bind wraps an existing one. Both
 * hand off to ViewDataBinding and cast the result. setTextLabel is abstract, and getTextLabel
 * returns mTextLabel, which this class never writes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import my.lorlelin.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class KeywordSearchItemBinding extends ViewDataBinding {

    public final TextView labelView;

    /**
     * Null until a subclass stores a label. getTextLabel returns it unchanged.
     */
    protected String mTextLabel;

    protected KeywordSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setTextLabel(String textLabel);

    public String getTextLabel() {
        return mTextLabel;
    }

    /**
     * Forwards with a null component. With attachToRoot true, the row is added to root at once.
     */
    public static KeywordSearchItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static KeywordSearchItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static KeywordSearchItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (KeywordSearchItemBinding)inflateInternal(inflater, R.layout.item_keyword_search, root, attachToRoot, component);
    }

    @Deprecated
    public static KeywordSearchItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return (KeywordSearchItemBinding)inflateInternal(inflater, R.layout.item_keyword_search, null, false, component);
    }

    /**
     * Delegates to bind(View, Object) with a null component. view must be the root of
     * item_keyword_search.
     */
    public static KeywordSearchItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static KeywordSearchItemBinding bind(View view, Object component) {
        return (KeywordSearchItemBinding)bind(component, view, R.layout.item_keyword_search);
    }
}
